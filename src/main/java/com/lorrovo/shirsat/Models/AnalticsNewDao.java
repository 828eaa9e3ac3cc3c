/*
 * Carries one usage record that ties an activation, product, tenant, user and content item to
 * counts of opens and amounts of watch time, split into consumed and additional figures, plus text
 * fields for the last sync and the play time. Each setter stores its argument unchanged and each
 * getter returns the stored value, so the object does no arithmetic or validation of its own.
 */
package com.lorrovo.shirsat.Models;

public class AnalticsNewDao {

    int Id ;
    long AnalticsNewId ;
    long ActivationId ;
    long ProductId ;
    long TenantId ;
    long UserId ;
    long ContentId ;
    /**
     * Numeric fields stay at 0 until set, so a record built without calling a setter cannot be
     * told apart from one explicitly set to 0.
     */
    long ConsumedOpens ;
    /**
     * Watch time is a double, so fractional amounts are kept, unlike the whole-number open counts
     * held as long.
     */
    double ConsumedWatchTime;
    long AdditionalOpens ;
    double AdditionalWatchTime ;
    /**
     * Sync and play times are plain strings; no format is parsed or checked here, and null is
     * accepted.
     */
    String LastSyncId;
    String LastSyncDate;
    String PlayedAt ;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public long getAnalticsNewId() {
        return AnalticsNewId;
    }

    public void setAnalticsNewId(long analticsNewId) {
        AnalticsNewId = analticsNewId;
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

    public long getContentId() {
        return ContentId;
    }

    public void setContentId(long contentId) {
        ContentId = contentId;
    }

    public long getConsumedOpens() {
        return ConsumedOpens;
    }

    public void setConsumedOpens(long consumedOpens) {
        ConsumedOpens = consumedOpens;
    }

    public double getConsumedWatchTime() {
        return ConsumedWatchTime;
    }

    public void setConsumedWatchTime(double consumedWatchTime) {
        ConsumedWatchTime = consumedWatchTime;
    }

    public long getAdditionalOpens() {
        return AdditionalOpens;
    }

    public void setAdditionalOpens(long additionalOpens) {
        AdditionalOpens = additionalOpens;
    }

    public double getAdditionalWatchTime() {
        return AdditionalWatchTime;
    }

    public void setAdditionalWatchTime(double additionalWatchTime) {
        AdditionalWatchTime = additionalWatchTime;
    }

    public String getLastSyncId() {
        return LastSyncId;
    }

    public void setLastSyncId(String lastSyncId) {
        LastSyncId = lastSyncId;
    }

    public String getLastSyncDate() {
        return LastSyncDate;
    }

    public void setLastSyncDate(String lastSyncDate) {
        LastSyncDate = lastSyncDate;
    }

    public String getPlayedAt() {
        return PlayedAt;
    }

    public void setPlayedAt(String playedAt) {
        PlayedAt = playedAt;
    }
}
