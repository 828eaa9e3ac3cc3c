/*
 * Stores one tag a user placed on a content item, with the tag name, an optional note, a tag
 * timestamp as text and a player duration, plus the related content, product, tenant and user ids
 * and names. It is a field-for-field holder whose setters and getters pass values through
 * unchanged.
 */
package com.lorrovo.shirsat.Models;

public class ContentTagsDao {

    int Id;
    /**
     * PlayerDuration is a long whose unit is not set by this class; code writing and reading it
     * must agree on that unit.
     */
    long PlayerDuration ;
    long ContentId ;
    String ContentName ;
    long ProductId ;
    long TenantId ;

    String ProductName ;
    String UserName ;
    long UserId ;
    String TagName ;
    /**
     * The timestamp is text, so no parsing or ordering happens here and any string, or null, is
     * accepted.
     */
    String TagTimeStamp;
    String EntityId ;
    String Note;
    /**
     * IsActive is an int that reads 0 until set; the class does not restrict it to particular
     * values.
     */
    int IsActive ;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public long getPlayerDuration() {
        return PlayerDuration;
    }

    public void setPlayerDuration(long playerDuration) {
        PlayerDuration = playerDuration;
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

    public long getTenantId() {
        return TenantId;
    }

    public void setTenantId(long tenantId) {
        TenantId = tenantId;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getTagName() {
        return TagName;
    }

    public void setTagName(String tagName) {
        TagName = tagName;
    }

    public String getTagTimeStamp() {
        return TagTimeStamp;
    }

    public void setTagTimeStamp(String tagTimeStamp) {
        TagTimeStamp = tagTimeStamp;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

    public String getEntityId() {
        return EntityId;
    }

    public void setEntityId(String entityId) {
        EntityId = entityId;
    }
}
