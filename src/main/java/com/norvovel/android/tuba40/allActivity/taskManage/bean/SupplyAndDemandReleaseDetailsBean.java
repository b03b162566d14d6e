/*
 * Carries the details of one supply or demand release: a kind drawn from a nested enum, a
 * supply-versus-demand flag, string fields for machinery, land and people entries, and a float
 * head count. It is Serializable, and every field type (enum, boolean, String, float) is
 * serializable too, so a whole instance can be passed as one object. Each getter and setter reads
 * or writes its field directly with no validation, and toString prints all sixteen fields.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import java.io.Serializable;

public class SupplyAndDemandReleaseDetailsBean  implements Serializable {

    /**
     * These fields are package-private, so classes in this package can read and write them without
     * the setters. type stays null until setType is called, and nothing ties its value to which
     * detail fields are filled.
     */
    SupplyAndDemandType type;
    /**
     * The getter for this boolean field is isSupply() and its setter is setSupply(), which follows
     * the JavaBeans naming for boolean properties.
     */
    boolean isSupply;

    /**
     * String fields are wrapped in single quotes, and an unset one prints as 'null'. The float
     * head count prints unquoted, for example 3.0 for three.
     */
    @Override
    public String toString() {
        return "SupplyAndDemandReleaseDetailsBean{" +
                "type=" + type +
                ", isSupply=" + isSupply +
                ", AgriculturalMachineryBrand='" + AgriculturalMachineryBrand + '\'' +
                ", AgriculturalMachineryType='" + AgriculturalMachineryType + '\'' +
                ", AgriculturalWorkType='" + AgriculturalWorkType + '\'' +
                ", farmTools='" + farmTools + '\'' +
                ", model='" + model + '\'' +
                ", number='" + number + '\'' +
                ", workingHours='" + workingHours + '\'' +
                ", timeOn='" + timeOn + '\'' +
                ", notes='" + notes + '\'' +
                ", baseArea='" + baseArea + '\'' +
                ", crops='" + crops + '\'' +
                ", numberOfPeople=" + numberOfPeople +
                ", AgeRange='" + AgeRange + '\'' +
                ", gender='" + gender + '\'' +
                '}';
    }

    /**
     * Every detail is held as free text, so values such as number or workingHours are never parsed
     * or range-checked here.
     */
    String AgriculturalMachineryBrand;
    String AgriculturalMachineryType;
    String AgriculturalWorkType;
    String farmTools;
    String model;
    String number;
    String workingHours;
    String timeOn;
    String notes;

    String baseArea;
    String crops;

    /**
     * This is a float, so a count set to 3 is stored and printed as 3.0. Negative or fractional
     * values are accepted as they are.
     */
    float numberOfPeople;
    String AgeRange;
    String gender;

    public SupplyAndDemandType getType() {
        return type;
    }

    public void setType(SupplyAndDemandType type) {
        this.type = type;
    }

    public boolean isSupply() {
        return isSupply;
    }

    public void setSupply(boolean supply) {
        isSupply = supply;
    }

    public String getAgriculturalMachineryBrand() {
        return AgriculturalMachineryBrand;
    }

    public void setAgriculturalMachineryBrand(String agriculturalMachineryBrand) {
        AgriculturalMachineryBrand = agriculturalMachineryBrand;
    }

    public String getAgriculturalMachineryType() {
        return AgriculturalMachineryType;
    }

    public void setAgriculturalMachineryType(String agriculturalMachineryType) {
        AgriculturalMachineryType = agriculturalMachineryType;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }

    public String getAgriculturalWorkType() {
        return AgriculturalWorkType;
    }

    public void setAgriculturalWorkType(String agriculturalWorkType) {
        AgriculturalWorkType = agriculturalWorkType;
    }

    public String getTimeOn() {
        return timeOn;
    }

    public void setTimeOn(String timeOn) {
        this.timeOn = timeOn;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getBaseArea() {
        return baseArea;
    }

    public void setBaseArea(String baseArea) {
        this.baseArea = baseArea;
    }

    public String getCrops() {
        return crops;
    }

    public void setCrops(String crops) {
        this.crops = crops;
    }

    public float getNumberOfPeople() {
        return numberOfPeople;
    }

    public void setNumberOfPeople(float numberOfPeople) {
        this.numberOfPeople = numberOfPeople;
    }

    public String getAgeRange() {
        return AgeRange;
    }

    public void setAgeRange(String ageRange) {
        AgeRange = ageRange;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFarmTools() {
        return farmTools;
    }

    public void setFarmTools(String farmTools) {
        this.farmTools = farmTools;
    }


    /**
     * The enum is package-private, so code outside this package cannot name it even though getType
     * and setType are public. Its three constants carry no data or methods.
     */
    enum SupplyAndDemandType{
        AgriculturalMachinery,
        Land,
        People;
    }
}
