/*
 * Holds one query a user made about a published content item, with the user, tenant, product and
 * content ids and names and the query's timestamp as text. It has no Id field of its own and no
 * logic: each setter stores its argument and each getter returns it.
 */
package com.lorrovo.shirsat.Models;

public class ContentQueryDao {

    long UserId ;
    /**
     * The query text and timestamp are stored as given; empty or null strings are accepted.
     */
    String Query;
    /**
     * PublishContentId is the numeric content id; ContentName is kept separately and is not looked
     * up from it.
     */
    long PublishContentId ;
    String EntityId ;
    String UserName ;
    long TenantId ;
    long ProductId ;
    String ProductName ;
    String QueryTimeStamp;
    String ContentName;


    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public String getQuery() {
        return Query;
    }

    public void setQuery(String query) {
        Query = query;
    }

    public long getPublishContentId() {
        return PublishContentId;
    }

    public void setPublishContentId(long publishContentId) {
        PublishContentId = publishContentId;
    }

    public String getEntityId() {
        return EntityId;
    }

    public void setEntityId(String entityId) {
        EntityId = entityId;
    }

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

    public long getTenantId() {
        return TenantId;
    }

    public void setTenantId(long tenantId) {
        TenantId = tenantId;
    }

    public long getProductId() {
        return ProductId;
    }

    public void setProductId(long productId) {
        ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getQueryTimeStamp() {
        return QueryTimeStamp;
    }

    public void setQueryTimeStamp(String queryTimeStamp) {
        QueryTimeStamp = queryTimeStamp;
    }
}
