/*
 * Decides whether a machine category code may be used for one work job, given as a plant code and
 * a work-type code fixed at construction. validateMachine first tests jobs whose category is fixed
 * by the job itself and accepts only the listed codes. After that it matches special category
 * codes, each accepted only for its matching job predicate. Any other code is accepted unless the
 * job is transplanting or a drone job. Each private predicate pairs one Plant value with a code
 * from the work-type enum for that plant.
 */
package com.norvovel.android.tuba40.filter;

import com.norvovel.android.tuba40.allFragment.evidence.MangoWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.OilTeaWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.OtherPlantWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.Plant;
import com.norvovel.android.tuba40.allFragment.evidence.SugarBuildWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.WorkType;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;

/**
 * Description: <作业机具筛选><br>
 */
public class WorkMachineValidator {

    private WorkMachineValidator() {
    }

    /**
     * The same int work type can stand for different jobs under different plant enums, so every
     * check compares plant and workType together.
     */
    public WorkMachineValidator(int plant, int workType) {
        this.plant = plant;
        this.workType = workType;
    }

    private int plant;
    private int workType;

    /**
     * A null category matches no literal and falls through to the last branch. Example: a NORMAL
     * plant with RICE_TRANSPLANTING makes isChaYang true, so the result is false.
     */
    public boolean validateMachine(String category) {
        // The order of branches matters. The job-decided branches run first, so for CORN with
        // JISHOU only "SHOUGE" passes, while "ZHIBAO" returns false before the category branches
        // are reached.
        if (plant == Plant.CORN.getValue() && workType == OtherPlantWorkType.JIGENG.getType()) {
            return "GENGDI".equals(category) || "GZJX".equals(category);
        } else if (plant == Plant.CORN.getValue() && workType == OtherPlantWorkType.SNPK_TURN.getType()) {
            return "GENGDI".equals(category) || "GZJX".equals(category);
        } else if (plant == Plant.CORN.getValue() && workType == OtherPlantWorkType.JIZHONG.getType()) {
            return "PMJ".equals(category) || "BZJ".equals(category);
        } else if (plant == Plant.CORN.getValue() && workType == OtherPlantWorkType.JIFANG.getType()) {
            return "ZBJ".equals(category);
        } else if (plant == Plant.CORN.getValue() && workType == OtherPlantWorkType.JISHOU.getType()) {
            return "SHOUGE".equals(category);
        } else if (isZYSJDK()) {
            return "DKJ".equals(category) || "GENGDI".equals(category);
        } else if (isJXPY()) {
            return "JXPYJ".equals(category);
        } else if (isBFSPY()) {
            return "BSPYJ".equals(category);
        } else if ("WEIGENG".equals(category)) {
            return isZGPT();
        } else if ("CHAYANG".equals(category)) {
            return isChaYang();
        } else if ("ZHIBAO".equals(category)) {
            //使用自走式植保机或者无人机的作业都可选择植保机
            return isPlaneZhiBao() || isZhiBao();
        } else if ("WRJZHIBO".equals(category)) {
            return isPlaneZhiBo();
        } else if ("PFJ".equals(category)) {
            return isPF();
        } else if ("JSJ".equals(category)) {
            return isJS();
        } else if ("PDJ".equals(category)) {
            return isPD();
        } else if ("PLSDJ".equals(category)) {
            return isPLSD();
        } else if ("SGPCJ".equals(category)) {
            return isSGPC();
        } else if ("SDSGJ".equals(category)) {
            return isRiceSG();
        } else if ("BSPYJ".equals(category)) {
            return isBFSPY();
        } else if ("JXPYJ".equals(category)) {
            return isJXPY();
        } else if ("YMDDBZJ".equals(category)) {
            // "YMDDBZJ" is accepted for JIZHONG jobs when the plant is SOYBEAN or CORN.
            return isBzForSoybeanOrCorn();
        } else {
            //其他机具在非插秧、非无人机作业时都可选择
            return !isChaYang() && !isPlaneZhiBao() && !isPlaneZhiBo();
        }
    }

    /**
     * A wrong plant makes each predicate false even if the work-type int happens to match, because
     * both codes must match.
     */
    private boolean isChaYang() {
        return plant == Plant.NORMAL.getValue() && workType == WorkTypeEnum.RICE_TRANSPLANTING.getValue();
    }

    private boolean isRiceSG() {
        return plant == Plant.NORMAL.getValue() && workType == WorkTypeEnum.SHOUGE.getValue();
    }

    private boolean isPF() {
        return plant == Plant.SUGARCANE_BUILD.getValue() && workType == SugarBuildWorkType.PAOFEI.getValue();
    }

    private boolean isJS() {
        return plant == Plant.SUGARCANE_BUILD.getValue() && workType == SugarBuildWorkType.JIANSHI.getValue();
    }

    private boolean isPD() {
        return plant == Plant.SUGARCANE_BUILD.getValue() && workType == SugarBuildWorkType.PINGDI.getValue();
    }

    private boolean isPLSD() {
        return plant == Plant.SUGARCANE_BUILD.getValue() && workType == SugarBuildWorkType.POLONGSONGDOU.getValue();
    }

    private boolean isSGPC() {
        return plant == Plant.SUGARCANE_BUILD.getValue() && workType == SugarBuildWorkType.SUGENPINGCHA.getValue();
    }

    private boolean isZGPT() {
        return plant == Plant.SUGARCANE.getValue() && workType == WorkType.CULTIVATION_BANKING.getValue();
    }

    private boolean isJXPY() {
        return plant == Plant.NORMAL.getValue() && workType == WorkTypeEnum.JIXIEPAOYANG.getValue();
    }

    private boolean isBFSPY() {
        return plant == Plant.NORMAL.getValue() && workType == WorkTypeEnum.BEIFUSHIPAOYANG.getValue();
    }

    private boolean isBzForSoybeanOrCorn() {
        return (plant == Plant.SOYBEAN.getValue() || plant == Plant.CORN.getValue()) && workType == OtherPlantWorkType.JIZHONG.getValue();
    }

    /**
     * Public, unlike the other predicates, so callers can test for this job outside
     * validateMachine.
     */
    public boolean isZYSJDK() {
        return plant == Plant.SUGARCANE.getValue() && workType == WorkType.ZYSHOUJIDAKUN.getType();
    }

    /**
     * Ground spraying jobs in three plant groups; the third group is whatever Plant.isOtherPlant
     * accepts, combined with JIFANG.
     */
    private boolean isZhiBao() {
        boolean isSugarZhibao = plant == Plant.SUGARCANE.getValue() && workType == WorkType.ZZ_ZHIBAO.getValue();
        boolean isRiceZhibao = plant == Plant.NORMAL.getValue() && workType == WorkTypeEnum.SELF_PROPELLED.getValue();
        boolean isOtherPlant = Plant.isOtherPlant(plant) && workType == OtherPlantWorkType.JIFANG.getValue();
        return isSugarZhibao || isRiceZhibao || isOtherPlant;
    }

    /**
     * Drone spraying jobs for four plants. The "ZHIBAO" branch uses this check, and the fallback
     * branch rejects every general category for these jobs.
     */
    private boolean isPlaneZhiBao() {
        boolean isSugarZhibao = plant == Plant.SUGARCANE.getValue() && workType == WorkType.WRJ_ZHIBAO.getValue();
        boolean isRiceZhibao = plant == Plant.NORMAL.getValue() && workType == WorkTypeEnum.UAV_PLANT_PROTECTION.getValue();
        boolean isOilCropZhibao = plant == Plant.OILTEA.getValue() && workType == OilTeaWorkType.WRJZB.getValue();
        boolean isMangoZhibao = plant == Plant.MANGO.getValue() && workType == MangoWorkType.WRJZB.getValue();
        return isSugarZhibao || isRiceZhibao || isOilCropZhibao || isMangoZhibao;
    }

    /**
     * Drone seeding jobs for OILSEED and NORMAL plants. Only "WRJZHIBO" is accepted for them,
     * because the fallback branch rejects every other general category.
     */
    private boolean isPlaneZhiBo() {
        boolean isOilSeedZhibo = plant == Plant.OILSEED.getValue() && workType == OtherPlantWorkType.WRJZHIBO.getValue();
        boolean isRiceZhibo = plant == Plant.NORMAL.getValue() && workType == WorkTypeEnum.WRJ_ZHIBO.getValue();
        return isOilSeedZhibo || isRiceZhibo;
    }

}
