package com.norvovel.android.tuba40.allFragment.signing;

/**
 * The same list of my agreements, for the signing screen opened from Mine (SigningActivity).
 */
public class SigningChildFragment2 extends SigningChildFragment {

    public static SigningChildFragment2 newInstance(String type) {
        return withType(new SigningChildFragment2(), type);
    }
}
