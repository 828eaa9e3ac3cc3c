/*
 * Records one session for a product, user and tenant: start and end times as text, a duration as a
 * long, the product, user and tenant names alongside their ids, and audit and sync fields. Values
 * go in through the setters and come out through the getters unchanged, so the duration is not
 * derived from the start and end times inside this class.
 */
package com.lorrovo.shirsat.Models;

public class ConfLogDao {

    /**
     * Ids and names are kept side by side, for example TenantId and TenantName, and setting one
     * does not update the other.
     */
    int Id ;
    /**
     * IsActive and IsSync are int flags; nothing here limits them to particular values, and both
     * read 0 until set.
     */
    int IsActive ;
    long ProductId ;
    long UserId ;
    long TenantId ;
    long InsertUserId ;
    String ProductName ;
    String StartedAt ;
    String EndedAt ;
    String UserName ;
    String TenantName ;
    /**
     * Duration is a long whose unit is not fixed by this class; it is stored as the caller gives
     * it.
     */
    long Duration ;
    /**
     * Insert and update dates are plain strings accepted without any format check, null included.
     */
    String InsertDate ;
    String EntityId ;
    String UpdateDate ;
    long UpdateUserId ;
    int IsSync ;

    public int getIsSync() {
        return IsSync;
    }

    public void setIsSync(int isSync) {
        IsSync = isSync;
    }

    public long getUpdateUserId() {
        return UpdateUserId;
    }

    public void setUpdateUserId(long updateUserId) {
        UpdateUserId = updateUserId;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

    public long getProductId() {
        return ProductId;
    }

    public void setProductId(long productId) {
        ProductId = productId;
    }

    public long getDuration() {
        return Duration;
    }

    public void setDuration(long duration) {
        Duration = duration;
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

    public long getInsertUserId() {
        return InsertUserId;
    }

    public void setInsertUserId(long insertUserId) {
        InsertUserId = insertUserId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getStartedAt() {
        return StartedAt;
    }

    public void setStartedAt(String startedAt) {
        StartedAt = startedAt;
    }

    public String getEndedAt() {
        return EndedAt;
    }

    public void setEndedAt(String endedAt) {
        EndedAt = endedAt;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getTenantName() {
        return TenantName;
    }

    public void setTenantName(String tenantName) {
        TenantName = tenantName;
    }

    public String getInsertDate() {
        return InsertDate;
    }

    public void setInsertDate(String insertDate) {
        InsertDate = insertDate;
    }

    public String getEntityId() {
        return EntityId;
    }

    public void setEntityId(String entityId) {
        EntityId = entityId;
    }
}
