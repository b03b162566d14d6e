/*
 * Lets the user pick a work type and a machine category for one crop, then starts an offline work.
 * The crop arrives in the intent and decides which work-type enum fills the first radio group. The
 * second group fills from the local database, read on an IO thread. On the start button, both
 * choices are read back from the buttons' tags and checked by WorkMachineValidator. Only then are
 * location permissions requested, and the work monitor opens. Every subscription goes into one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jiarui.base.bases.BaseActivity;
import com.luck.picture.lib.permissions.RxPermissions;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.evidence.MangoWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.OilTeaWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.OtherPlantWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.Plant;
import com.norvovel.android.tuba40.allFragment.evidence.SugarBuildWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.WorkType;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;
import com.norvovel.android.tuba40.db.database.TubaDatabase;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.filter.WorkMachineValidator;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Choosing the work to record for a crop: its work type and the machine's category (the
 * categories kept at start-up). WorkMachineValidator decides whether the machine may do the work;
 * then, with the location permission, the work monitor starts an offline work.
 */
public class ChooseWorkTypeActivity extends BaseActivity {

    /**
     * Intent key shared by launch, which writes the crop, and initView, which reads it back.
     */
    private static final String KEY_PLANT = "plant";

    private Plant mPlant;
    private RadioGroup mWorkTypeGroup;
    private RadioGroup mCategoryGroup;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Plant is switched on by constant names below, so it is an enum and travels as a Serializable
     * extra.
     */
    public static void launch(Activity activity, Plant plant) {
        activity.startActivity(new Intent(activity, ChooseWorkTypeActivity.class).putExtra(KEY_PLANT, plant));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_work_type;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // The crop must be read first, since the title text and addWorkTypes both use it.
        mPlant = (Plant) getIntent().getSerializableExtra(KEY_PLANT);
        setTitle("选择作业类型");
        ((TextView) findViewById(R.id.tv_plant)).setText("作物：" + mPlant.getName());
        mWorkTypeGroup = findViewById(R.id.rg_work_type);
        mCategoryGroup = findViewById(R.id.rg_machine_category);
        addWorkTypes();
        // The category query runs on an IO thread and its result is shown on the main thread; a
        // failed read only shows a toast and leaves the category group empty.
        mDisposables.add(Observable.fromCallable(() -> TubaDatabase.getInstance().machineCategoryDao().queryAll())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCategories, e -> showShortToast("读取农机类别失败")));
        findViewById(R.id.btn_start_work).setOnClickListener(v -> startWork());
    }

    private void addWorkTypes() {
        // Each crop has its own enum of work types; each button shows the type's name and is
        // tagged with its value. Crops without a case of their own get OtherPlantWorkType.
        switch (mPlant) {
            case NORMAL:
                // Ordinary crops list every WorkTypeEnum constant except MEASURE_AREA.
                for (WorkTypeEnum t : WorkTypeEnum.values()) if (t != WorkTypeEnum.MEASURE_AREA) addRadio(mWorkTypeGroup, t.getName(), t.getValue());
                break;
            case SUGARCANE:
                for (WorkType t : WorkType.values()) addRadio(mWorkTypeGroup, t.getName(), t.getValue());
                break;
            case SUGARCANE_BUILD:
                for (SugarBuildWorkType t : SugarBuildWorkType.values()) addRadio(mWorkTypeGroup, t.getName(), t.getValue());
                break;
            case OILTEA:
                for (OilTeaWorkType t : OilTeaWorkType.values()) addRadio(mWorkTypeGroup, t.getName(), t.getValue());
                break;
            case MANGO:
                for (MangoWorkType t : MangoWorkType.values()) addRadio(mWorkTypeGroup, t.getName(), t.getValue());
                break;
            default:
                for (OtherPlantWorkType t : OtherPlantWorkType.values()) addRadio(mWorkTypeGroup, t.getName(), t.getValue());
                break;
        }
    }

    /**
     * Each category button is tagged with the whole MachineCategory, so startWork can read both
     * its code and its name.
     */
    private void showCategories(List<MachineCategory> categories) {
        for (MachineCategory category : categories) {
            addRadio(mCategoryGroup, category.name, category);
        }
    }

    /**
     * The buttons get no id here; RadioGroup gives each added child that has none a generated id.
     * startWork's lookup by checked id depends on that.
     */
    private void addRadio(RadioGroup group, String text, Object tag) {
        RadioButton button = new RadioButton(this);
        button.setText(text);
        button.setTag(tag);
        group.addView(button);
    }

    private void startWork() {
        // With nothing checked, the group returns -1 and findViewById gives null, which the check
        // below catches for either group.
        RadioButton workType = findViewById(mWorkTypeGroup.getCheckedRadioButtonId());
        RadioButton category = findViewById(mCategoryGroup.getCheckedRadioButtonId());
        if (workType == null || category == null) {
            showShortToast("请选择作业类型和农机类别");
            return;
        }
        // The tag set in addWorkTypes is the type's value, read back as an Integer work code.
        int work = (Integer) workType.getTag();
        MachineCategory machine = (MachineCategory) category.getTag();
        // The validator takes the crop's value and the work code, then judges the chosen
        // category's code. For example, if it rejects that pair, the toast names the category and
        // the work and nothing starts.
        if (!new WorkMachineValidator(mPlant.getValue(), work).validateMachine(machine.code)) {
            showShortToast(machine.name + "不能进行" + workType.getText() + "作业");
            return;
        }
        // Location permissions are asked only after validation passes. If granted, the monitor
        // starts with the machine, crop value and work code, and this screen finishes; if denied,
        // only a toast is shown.
        mDisposables.add(new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        WorkMonitorActivity.launchOfflineWork(this, machine, mPlant.getValue(), work, false);
                        finish();
                    } else {
                        showShortToast("作业监控需要定位权限");
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing drops a pending database read or permission answer, so neither touches this
        // screen after it is gone.
        mDisposables.dispose();
        super.onDestroy();
    }
}
