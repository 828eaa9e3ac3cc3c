/*
 * Holds a resume entry for one content item: the content id and name, a product id, a timestamp
 * string, a player duration, an activation id and serial key, a content key, and the user and
 * tenant ids. All fields are package-private with plain get and set pairs, and nothing is
 * validated or derived.
 */
package com.lorrovo.shirsat.Models;

public class ResumeContent {
    long ContentId;
    String ContentName;
    /**
     * Id is int while ContentId and ProductId are long, so this row's id range is narrower than
     * that of the ids it stores.
     */
    int Id;
    long ProductId;
    /**
     * ResumeTimeStamp is stored as a String with no parsing, so its format is whatever the caller
     * supplies. PlayerDuration is a long, and this class fixes no unit for it.
     */
    String ResumeTimeStamp;
    long PlayerDuration;
    /**
     * ActivationId and ContentKey are long, the same type as the same-named fields in
     * Serial_key_item_dao, so they can be copied across without a cast. SerialKey here is a
     * String.
     */
    long ActivationId;
    String SerialKey;
    long ContentKey;
    long UserId;
    long TenantId;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public long getContentId() {
        return ContentId;
    }

    public void setContentId(long contentId) {
        ContentId = contentId;
    }

    public String getContentName() {
        return ContentName;
    }

    public void setContentName(String contentName) {
        ContentName = contentName;
    }

    public long getProductId() {
        return ProductId;
    }

    public void setProductId(long productId) {
        ProductId = productId;
    }

    public String getResumeTimeStamp() {
        return ResumeTimeStamp;
    }

    public void setResumeTimeStamp(String resumeTimeStamp) {
        ResumeTimeStamp = resumeTimeStamp;
    }

    public long getPlayerDuration() {
        return PlayerDuration;
    }

    public void setPlayerDuration(long playerDuration) {
        PlayerDuration = playerDuration;
    }

    public long getActivationId() {
        return ActivationId;
    }

    public void setActivationId(long activationId) {
        ActivationId = activationId;
    }

    public String getSerialKey() {
        return SerialKey;
    }

    public void setSerialKey(String serialKey) {
        SerialKey = serialKey;
    }

    public long getContentKey() {
        return ContentKey;
    }

    public void setContentKey(long contentKey) {
        ContentKey = contentKey;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public long getTenantId() {
        return TenantId;
    }

    public void setTenantId(long tenantId) {
        TenantId = tenantId;
    }
}
