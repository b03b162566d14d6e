/*
 * Launches each screen the Mine menu can open directly from an intent, one after another within a
 * single test. For each screen it checks the manifest entry, the title in BaseActivity's tv_title
 * and the text of a tv_extras view. The rows of a table pair an activity class with an optional
 * extras Bundle, the expected title and the expected extras text. A second test checks that the
 * evidence records page's left icon finishes it.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.MyEvidenceActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.FarmerDirectoryActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MyCollectionActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.SchedulingManageActivity;
import com.norvovel.android.tuba40.allActivity.mine.AgentMachineInfoActivity;
import com.norvovel.android.tuba40.allActivity.mine.AnnouncementActivity;
import com.norvovel.android.tuba40.allActivity.mine.DisplayQRCodeActivity;
import com.norvovel.android.tuba40.allActivity.mine.GetEvidenceRecordActivity;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allActivity.mine.JobSubsidyApprovalActivity;
import com.norvovel.android.tuba40.allActivity.mine.LiveBroadcastActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyServiceStationActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyServiceStationApplyActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyselfMeansActivity;
import com.norvovel.android.tuba40.allActivity.mine.OperationGuideVideoActivity;
import com.norvovel.android.tuba40.allActivity.mine.SceneForensicsNewActivity;
import com.norvovel.android.tuba40.allActivity.mine.SettingActivity;
import com.norvovel.android.tuba40.allActivity.mine.VideoListActivity;
import com.norvovel.android.tuba40.allActivity.mine.VillageMassifMapActivity;
import com.norvovel.android.tuba40.allActivity.mine.WalletActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allActivity.taskManage.SceneForensicsWriteInfoActivity;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens the Mine menu opens, launched as MineFragmentNew launches them: each is registered,
 * carries the title its entry names and shows the extras the tab passes.
 */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /**
     * Chooses the put method by the value's runtime type. Boolean and Integer go in as primitives
     * and anything else as Serializable, so a value that is not Serializable throws
     * ClassCastException, and a null value is stored as a null Serializable.
     */
    private static Bundle bundle(String key, Object value) {
        Bundle bundle = new Bundle();
        if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else {
            bundle.putSerializable(key, (java.io.Serializable) value);
        }
        return bundle;
    }

    @Test
    public void eachEntryOpensARegisteredScreenWithItsTitleAndExtras() throws Exception {
        Bundle station = bundle("siteId", "7");
        // bundle takes only one key, so the second key is added to the same Bundle with putString.
        station.putString("number", "JX-0007");
        // Built through Gson so that only id and status are set, which matches the JSON the extras
        // text is expected to show for this bean.
        ServiceSiteBean pending = new Gson().fromJson("{\"id\":\"7\",\"status\":\"AUDITING\"}", ServiceSiteBean.class);
        // Each row holds the activity class, its extras or null, the expected title and the
        // expected tv_extras text. The expected texts list each key as key：value on its own line
        // in alphabetical order, with a full-width colon. For example, number comes before siteId
        // although siteId was put first.
        Object[][] screens = {
                {MyselfMeansActivity.class, null, "个人资料", ""},
                {LiveBroadcastActivity.class, null, "直播", ""},
                {OperationGuideVideoActivity.class, null, "操作指南", ""},
                {DisplayQRCodeActivity.class, null, "我的二维码", ""},
                {GetEvidenceRecordActivity.class, null, "取证记录", ""},
                {JobSubsidyApprovalActivity.class, null, "补贴审批", ""},
                {WalletActivity.class, null, "钱包", ""},
                {FarmerDirectoryActivity.class, null, "我的农户", ""},
                {SceneForensicsNewActivity.class, SceneForensicsNewActivity.getBundle("28"), "去维权", "type：28\n"},
                {HomepageActivity.class, HomepageActivity.getBundle("1", "", "张三", "NO"), "主页", "headUrl：\nid：1\nisStation：NO\nnickname：张三\n"},
                {AnnouncementActivity.class, null, "公告", ""},
                {SchedulingManageActivity.class, null, "服务订单", ""},
                {AgentMachineInfoActivity.class, null, "代理农机信息", ""},
                {MyCollectionActivity.class, null, "我的收藏", ""},
                {MyServiceStationActivity.class, station, "我的服务站", "number：JX-0007\nsiteId：7\n"},
                {MyServiceStationApplyActivity.class, bundle("dataBean", pending), "申请开通", "dataBean：{\"id\":\"7\",\"status\":\"AUDITING\"}\n"},
                {VillageMassifMapActivity.class, null, "选择基地", ""},
                {VideoListActivity.class, bundle("isDownload", true), "视频", "isDownload：true\n"},
                {SettingActivity.class, null, "设置", ""},
                {SceneForensicsWriteInfoActivity.class, bundle("workType", WorkTypeEnum.RICE_TRANSPLANTING.getValue()), "测亩", "workType：1\n"},
        };
        for (Object[] screen : screens) {
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            // getActivityInfo throws NameNotFoundException for a class missing from the manifest,
            // and the throws clause lets that exception fail the test.
            RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), type), 0);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
            if (screen[1] != null) {
                intent.putExtras((Bundle) screen[1]);
            }
            // Each listed screen is cast to BaseActivity so its tv_title field can be read; a
            // screen that is not one fails with ClassCastException.
            BaseActivity<?> activity = (BaseActivity<?>) Robolectric.buildActivity(type, intent).setup().get();
            assertEquals(screen[2], activity.tv_title.getText().toString());
            // Rows without extras expect an empty string, so those screens must still have the
            // view and leave it empty.
            assertEquals(screen[3], ((TextView) activity.findViewById(R.id.tv_extras)).getText().toString());
        }
    }

    @Test
    public void theEvidenceRecordsPageGoesBack() {
        MyEvidenceActivity evidence = Robolectric.buildActivity(MyEvidenceActivity.class).setup().get();
        // Clicking the left icon must finish the activity.
        evidence.findViewById(R.id.iv_left).performClick();
        assertTrue(evidence.isFinishing());
    }
}
