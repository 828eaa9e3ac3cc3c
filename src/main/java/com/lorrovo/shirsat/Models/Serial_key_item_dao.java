/*
 * Holds a serial key entry: the key's numeric id and its serial text, an activation id, a product
 * code, a user id, a content key, a row Id and an IsActive int. Each field has a plain get and set
 * pair with no checks.
 */
package com.lorrovo.shirsat.Models;

public class Serial_key_item_dao {
    /**
     * SerialKeyId is a long while SerialKeySerial holds the key text as a String, and setting one
     * does not update the other.
     */
    long SerialKeyId;
    long ActivationId;
    /**
     * Id is int while the other ids are long. ProductCode has the same long type as Code in
     * ProductRow, and ActivationId matches the long ActivationId of ResumeContent.
     */
    int Id;
    long ProductCode;
    long UserId;
    /**
     * IsActive is an int that reads 0 on a fresh object, and no other value is rejected.
     */
    int IsActive;
    long ContentKey;
    String SerialKeySerial;

    public String getSerialKeySerial() {
        return SerialKeySerial;
    }

    public void setSerialKeySerial(String serialKeySerial) {
        SerialKeySerial = serialKeySerial;
    }

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public long getProductCode() {
        return ProductCode;
    }

    public void setProductCode(long productCode) {
        ProductCode = productCode;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public long getActivationId() {
        return ActivationId;
    }

    public void setActivationId(long activationId) {
        ActivationId = activationId;
    }

    public long getContentKey() {
        return ContentKey;
    }

    public void setContentKey(long contentKey) {
        ContentKey = contentKey;
    }

    public long getSerialKeyId() {
        return SerialKeyId;
    }

    public void setSerialKeyId(long serialKeyId) {
        SerialKeyId = serialKeyId;
    }
}
