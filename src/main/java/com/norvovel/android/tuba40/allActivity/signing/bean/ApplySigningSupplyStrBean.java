package com.norvovel.android.tuba40.allActivity.signing.bean;

import java.util.List;

/**
 * The supplementary clauses of a new agreement; the list goes to the server as the JSON of
 * supplyStr, each clause with its text and its number.
 */
public class ApplySigningSupplyStrBean {

    private List<SupplyStrBean> supplyStr;

    public List<SupplyStrBean> getSupplyStr() {
        return supplyStr;
    }

    public void setSupplyStr(List<SupplyStrBean> supplyStr) {
        this.supplyStr = supplyStr;
    }

    public static class SupplyStrBean {
        private final String item;
        private final int number;

        public SupplyStrBean(String item, int number) {
            this.item = item;
            this.number = number;
        }
    }
}
