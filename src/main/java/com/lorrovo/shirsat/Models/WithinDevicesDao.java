/*
 * Carries one mutable record of a user's activation and serial key together with five fixed device
 * slots. Each slot is made of a key, a type, an info string and an in-use flag. Every getter
 * returns its field and every setter overwrites it, with no check that slots fill in order or that
 * keys differ. A new instance holds 0 and null until set.
 */
package com.lorrovo.shirsat.Models;

/**
 * Defines no equals or hashCode, so two records with the same values compare by identity in
 * collections.
 */
public class WithinDevicesDao{

    int Id;
    long UserId;
    /**
     * ActivationId and SerialKeyId are long while Id and IdW are int, so copying between them
     * needs care with narrowing casts.
     */
    long ActivationId;
    long SerialKeyId;
    int IsActive;

    /**
     * The five slots are separate named fields, not an array. Code that walks them must call each
     * slot's getters by name, and a sixth slot would need four new fields and eight accessors.
     */
    String Device1Key;
    /**
     * Device types are ints with no bound, so any value is stored, and 0 is the default.
     */
    int Device1Type;
    String Device1Info;
    /**
     * The in-use flag is independent of the slot's key, so a slot can be marked in use with a null
     * key, and duplicate keys across slots are stored as given.
     */
    int IsDevice1InUse;

    String Device2Key;
    int Device2Type;
    String Device2Info;
    int IsDevice2InUse;

    String Device3Key;
    int Device3Type;
    String Device3Info;
    int IsDevice3InUse;

    String Device4Key;
    int Device4Type;
    String Device4Info;
    int IsDevice4InUse;

    String Device5Key;
    int Device5Type;
    String Device5Info;
    int IsDevice5InUse;

    /**
     * IdW is a second int id kept apart from Id. Neither is derived from the other, so both must
     * be set.
     */
    int IdW;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getIdW() {
        return IdW;
    }

    public void setIdW(int idW) {
        IdW = idW;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public long getActivationId() {
        return ActivationId;
    }

    public void setActivationId(long activationId) {
        ActivationId = activationId;
    }

    public long getSerialKeyId() {
        return SerialKeyId;
    }

    public void setSerialKeyId(long serialKeyId) {
        SerialKeyId = serialKeyId;
    }

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

    public String getDevice1Key() {
        return Device1Key;
    }

    public void setDevice1Key(String device1Key) {
        Device1Key = device1Key;
    }

    public int getDevice1Type() {
        return Device1Type;
    }

    public void setDevice1Type(int device1Type) {
        Device1Type = device1Type;
    }

    public String getDevice1Info() {
        return Device1Info;
    }

    public void setDevice1Info(String device1Info) {
        Device1Info = device1Info;
    }

    public int getIsDevice1InUse() {
        return IsDevice1InUse;
    }

    public void setIsDevice1InUse(int isDevice1InUse) {
        IsDevice1InUse = isDevice1InUse;
    }

    public String getDevice2Key() {
        return Device2Key;
    }

    public void setDevice2Key(String device2Key) {
        Device2Key = device2Key;
    }

    public int getDevice2Type() {
        return Device2Type;
    }

    public void setDevice2Type(int device2Type) {
        Device2Type = device2Type;
    }

    public String getDevice2Info() {
        return Device2Info;
    }

    public void setDevice2Info(String device2Info) {
        Device2Info = device2Info;
    }

    public int getIsDevice2InUse() {
        return IsDevice2InUse;
    }

    public void setIsDevice2InUse(int isDevice2InUse) {
        IsDevice2InUse = isDevice2InUse;
    }

    public String getDevice3Key() {
        return Device3Key;
    }

    public void setDevice3Key(String device3Key) {
        Device3Key = device3Key;
    }

    public int getDevice3Type() {
        return Device3Type;
    }

    public void setDevice3Type(int device3Type) {
        Device3Type = device3Type;
    }

    public String getDevice3Info() {
        return Device3Info;
    }

    public void setDevice3Info(String device3Info) {
        Device3Info = device3Info;
    }

    public int getIsDevice3InUse() {
        return IsDevice3InUse;
    }

    public void setIsDevice3InUse(int isDevice3InUse) {
        IsDevice3InUse = isDevice3InUse;
    }

    public String getDevice4Key() {
        return Device4Key;
    }

    public void setDevice4Key(String device4Key) {
        Device4Key = device4Key;
    }

    public int getDevice4Type() {
        return Device4Type;
    }

    public void setDevice4Type(int device4Type) {
        Device4Type = device4Type;
    }

    public String getDevice4Info() {
        return Device4Info;
    }

    public void setDevice4Info(String device4Info) {
        Device4Info = device4Info;
    }

    public int getIsDevice4InUse() {
        return IsDevice4InUse;
    }

    public void setIsDevice4InUse(int isDevice4InUse) {
        IsDevice4InUse = isDevice4InUse;
    }

    public String getDevice5Key() {
        return Device5Key;
    }

    public void setDevice5Key(String device5Key) {
        Device5Key = device5Key;
    }

    public int getDevice5Type() {
        return Device5Type;
    }

    public void setDevice5Type(int device5Type) {
        Device5Type = device5Type;
    }

    public String getDevice5Info() {
        return Device5Info;
    }

    public void setDevice5Info(String device5Info) {
        Device5Info = device5Info;
    }

    public int getIsDevice5InUse() {
        return IsDevice5InUse;
    }

    public void setIsDevice5InUse(int isDevice5InUse) {
        IsDevice5InUse = isDevice5InUse;
    }
}
