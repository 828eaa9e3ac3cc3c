/*
 * Carries one rating entry: an int Rating, a Comment, the content id and name it concerns, user
 * and tenant ids, an EntityId string, and IsSync and IsActive ints. All fields are package-private
 * and change only through the plain accessors or from code in the same package. Nothing here
 * checks ranges or null.
 */
package com.lorrovo.shirsat.Models;

public class RatingDao {
    /**
     * Rating is an unbounded int and the class enforces no scale, so 0, negative and large values
     * are all stored as given.
     */
    int Rating;
    long PublishContentId;
    /**
     * IsSync is an int flag with no constraint, and it starts at 0 on a new object.
     */
    int IsSync;
    String UserName;
    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
    public String getContentName() {
        return ContentName;
    }

    public void setContentName(String contentName) {
        ContentName = contentName;
    }
    /**
     * ContentName is declared after its accessors, which Java permits; where a field sits in the
     * class has no effect.
     */
    String ContentName;
    long TenantId;
    /**
     * EntityId is a String while the other ids here are long, so it can hold non-numeric keys, and
     * it stays null until set.
     */
    String EntityId;
    long UserId;
    String Comment;
    int IsActive;

    public long getTenantId() {
        return TenantId;
    }

    public void setTenantId(long tenantId) {
        TenantId = tenantId;
    }
    public String getEntityId() {
        return EntityId;
    }

    public void setEntityId(String entityId) {
        EntityId = entityId;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }


    public int getRating() {
        return Rating;
    }

    public void setRating(int rating) {
        Rating = rating;
    }

    public long getPublishContentId() {
        return PublishContentId;
    }

    public void setPublishContentId(long publishContentId) {
        PublishContentId = publishContentId;
    }
    public int getIsSync() {
        return IsSync;
    }

    public void setIsSync(int isSync) {
        IsSync = isSync;
    }
}
