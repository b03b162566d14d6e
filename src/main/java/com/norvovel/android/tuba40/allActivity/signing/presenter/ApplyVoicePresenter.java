package com.norvovel.android.tuba40.allActivity.signing.presenter;

import com.norvovel.android.tuba40.allActivity.signing.view.ApplyVoiceView;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The voice agreement form's calls; the form goes up as multipart with its recording as "audio".
 */
public class ApplyVoicePresenter extends AgreementPresenter<ApplyVoiceView> {

    public ApplyVoicePresenter(ApplyVoiceView view) {
        super(view);
    }

    /** The form's values as text parts, and the recording when there is one. */
    public MultipartBody getMultipartBody(Map<String, Object> map, File audio) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
        }
        if (audio != null && audio.exists()) {
            builder.addFormDataPart("audio", audio.getName(), RequestBody.create(MediaType.parse("audio/amr"), audio));
        }
        return builder.build();
    }

    public void applyVoice(MultipartBody body) {
        call(mModel.applyVoice(body), mView::getApplyVoiceSuc);
    }

    public void updataVoice(MultipartBody body) {
        call(mModel.updataVoice(body), mView::updataVoiceSuc);
    }

    public void applyRelate(Map<String, Object> map) {
        call(mModel.applyRelate(map), mView::applyRelateSuc);
    }
}
