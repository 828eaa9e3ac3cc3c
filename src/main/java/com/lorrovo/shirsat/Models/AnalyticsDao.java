/*
 * Holds one playback record linking an activation log, activation, product, tenant and content
 * item to a start time, end time and watched duration in seconds, together with sync status and
 * insert/update audit fields. It is a plain holder: setters store values as given and getters
 * return them, so any relation between the start, end and duration values is left to the code that
 * fills it.
 */
package com.lorrovo.shirsat.Models;

public class AnalyticsDao {
    /**
     * All fields are package-private and start at 0 or null, so a numeric value never set is
     * indistinguishable from a genuine 0.
     */
    int Id;
    long AnalyticsId;
    long ActivationLogId;
    long ActivationId;
    long ProductId;
    /**
     * ContentKey and ContentId are separate long fields, each with its own accessor pair, so
     * setting one leaves the other untouched.
     */
    long ContentKey;
    /**
     * Start and end are text, so the duration below is not computed from them here; a caller must
     * keep the three consistent itself.
     */
    String StartAt;
    String EndAt;
    double WatchDurationInSeconds;
    /**
     * Sync and IsActive are held as long and the class accepts any value for them, with no range
     * check.
     */
    long Sync;
    String SyncDate;
    long SyncId;
    String InsertDate;
    long InsertUserId;
    String UpdateDate;
    long UpdateUserId;
    long IsActive;
    long TenantId;
    long ContentId;
    /**
     * SerialKey and ProductItemId are text identifiers while ProductCode is numeric; each is
     * stored exactly as passed in.
     */
    String SerialKey;
    long ProductCode;
    String ProductItemId;

    public long getTenantId() {
        return TenantId;
    }

    public void setTenantId(long tenantId) {
        TenantId = tenantId;
    }

    public long getContentId() {
        return ContentId;
    }

    public void setContentId(long contentId) {
        ContentId = contentId;
    }

    public String getSerialKey() {
        return SerialKey;
    }

    public void setSerialKey(String serialKey) {
        SerialKey = serialKey;
    }

    public long getProductCode() {
        return ProductCode;
    }

    public void setProductCode(long productCode) {
        ProductCode = productCode;
    }

    public String getProductItemId() {
        return ProductItemId;
    }

    public void setProductItemId(String productItemId) {
        ProductItemId = productItemId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public long getAnalyticsId() {
        return AnalyticsId;
    }

    public void setAnalyticsId(long analyticsId) {
        AnalyticsId = analyticsId;
    }

    public long getActivationLogId() {
        return ActivationLogId;
    }

    public void setActivationLogId(long activationLogId) {
        ActivationLogId = activationLogId;
    }

    public long getActivationId() {
        return ActivationId;
    }

    public void setActivationId(long activationId) {
        ActivationId = activationId;
    }

    public long getProductId() {
        return ProductId;
    }

    public void setProductId(long productId) {
        ProductId = productId;
    }

    public long getContentKey() {
        return ContentKey;
    }

    public void setContentKey(long contentKey) {
        ContentKey = contentKey;
    }

    public String getStartAt() {
        return StartAt;
    }

    public void setStartAt(String startAt) {
        StartAt = startAt;
    }

    public String getEndAt() {
        return EndAt;
    }

    public void setEndAt(String endAt) {
        EndAt = endAt;
    }

    public double getWatchDurationInSeconds() {
        return WatchDurationInSeconds;
    }

    public void setWatchDurationInSeconds(double watchDurationInSeconds) {
        WatchDurationInSeconds = watchDurationInSeconds;
    }

    public long getSync() {
        return Sync;
    }

    public void setSync(long sync) {
        Sync = sync;
    }

    public String getSyncDate() {
        return SyncDate;
    }

    public void setSyncDate(String syncDate) {
        SyncDate = syncDate;
    }

    public long getSyncId() {
        return SyncId;
    }

    public void setSyncId(long syncId) {
        SyncId = syncId;
    }

    public String getInsertDate() {
        return InsertDate;
    }

    public void setInsertDate(String insertDate) {
        InsertDate = insertDate;
    }

    public long getInsertUserId() {
        return InsertUserId;
    }

    public void setInsertUserId(long insertUserId) {
        InsertUserId = insertUserId;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    public long getUpdateUserId() {
        return UpdateUserId;
    }

    public void setUpdateUserId(long updateUserId) {
        UpdateUserId = updateUserId;
    }

    public long getIsActive() {
        return IsActive;
    }

    public void setIsActive(long isActive) {
        IsActive = isActive;
    }
}
