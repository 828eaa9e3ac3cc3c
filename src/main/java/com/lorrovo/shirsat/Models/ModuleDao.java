/*
 * Holds one module record together with a flattened copy of its parent module's fields. The twelve
 * own fields from Name through TenantId each have a Parent-prefixed counterpart of the same type;
 * ModuleId and UserId have none. Each field is package-private with a direct getter and setter.
 * Nothing ties ParentId to the Parent-prefixed values, so keeping them consistent is left to
 * whoever fills the object.
 */
package com.lorrovo.shirsat.Models;

public class ModuleDao {
     /**
      * ModuleId and ParentId are both int, so ParentId can hold any ModuleId value; UserId has no
      * Parent-prefixed counterpart.
      */
     int ModuleId;
     long UserId;
     String Name;
     String Title;
     String ShortDescription;
     String LongDescription;
     int SortOrder;
     String AuthorHandle;
     long DurationInSeconds;
     String ImageUrl;
     /**
      * ParentId is a primitive int, so a module whose parent was never set reads 0; the class
      * itself does not treat 0 or any other value as meaning there is no parent.
      */
     int ParentId;
     long ProductId;
     /**
      * IsActive is an int here, unlike the long IsActive in ItemActivitesDao; both are stored
      * without any interpretation.
      */
     int IsActive;
     long TenantId;
     /**
      * The Parent-prefixed block mirrors the own fields one for one, with ParentParentId standing
      * in the place of ParentId one level up; only that one id is kept from any level above the
      * parent.
      */
     String ParentName;
     String ParentTitle;
     String ParentShortDescription;
     String ParentLongDescription;
     int ParentSortOrder;
     String ParentAuthorHandle;
     long ParentDurationInSeconds;
     String ParentImageUrl;
     int ParentParentId;
     long ParentProductId;
     int ParentIsActive;
     long ParentTenantId;

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public int getModuleId() {
        return ModuleId;
    }

    public void setModuleId(int moduleId) {
        ModuleId = moduleId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public void setShortDescription(String shortDescription) {
        ShortDescription = shortDescription;
    }

    public String getLongDescription() {
        return LongDescription;
    }

    public void setLongDescription(String longDescription) {
        LongDescription = longDescription;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public String getAuthorHandle() {
        return AuthorHandle;
    }

    public void setAuthorHandle(String authorHandle) {
        AuthorHandle = authorHandle;
    }

    public long getDurationInSeconds() {
        return DurationInSeconds;
    }

    /**
     * DurationInSeconds is a long here but an int in Item_History_Dao, so copying a value from
     * this class into that one needs an explicit narrowing cast, which alters any value outside
     * the int range.
     */
    public void setDurationInSeconds(long durationInSeconds) {
        DurationInSeconds = durationInSeconds;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public long getProductId() {
        return ProductId;
    }

    public void setProductId(long productId) {
        ProductId = productId;
    }

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

    public long getTenantId() {
        return TenantId;
    }

    public void setTenantId(long tenantId) {
        TenantId = tenantId;
    }

    public String getParentName() {
        return ParentName;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public String getParentTitle() {
        return ParentTitle;
    }

    public void setParentTitle(String parentTitle) {
        ParentTitle = parentTitle;
    }

    public String getParentShortDescription() {
        return ParentShortDescription;
    }

    public void setParentShortDescription(String parentShortDescription) {
        ParentShortDescription = parentShortDescription;
    }

    public String getParentLongDescription() {
        return ParentLongDescription;
    }

    public void setParentLongDescription(String parentLongDescription) {
        ParentLongDescription = parentLongDescription;
    }

    public int getParentSortOrder() {
        return ParentSortOrder;
    }

    public void setParentSortOrder(int parentSortOrder) {
        ParentSortOrder = parentSortOrder;
    }

    public String getParentAuthorHandle() {
        return ParentAuthorHandle;
    }

    public void setParentAuthorHandle(String parentAuthorHandle) {
        ParentAuthorHandle = parentAuthorHandle;
    }

    public long getParentDurationInSeconds() {
        return ParentDurationInSeconds;
    }

    public void setParentDurationInSeconds(long parentDurationInSeconds) {
        ParentDurationInSeconds = parentDurationInSeconds;
    }

    public String getParentImageUrl() {
        return ParentImageUrl;
    }

    public void setParentImageUrl(String parentImageUrl) {
        ParentImageUrl = parentImageUrl;
    }

    public int getParentParentId() {
        return ParentParentId;
    }

    public void setParentParentId(int parentParentId) {
        ParentParentId = parentParentId;
    }

    public long getParentProductId() {
        return ParentProductId;
    }

    public void setParentProductId(long parentProductId) {
        ParentProductId = parentProductId;
    }

    public int getParentIsActive() {
        return ParentIsActive;
    }

    public void setParentIsActive(int parentIsActive) {
        ParentIsActive = parentIsActive;
    }

    public long getParentTenantId() {
        return ParentTenantId;
    }

    /**
     * Parent values are set one at a time like the rest, so a partly filled object can combine a
     * new ParentId with an earlier parent's details.
     */
    public void setParentTenantId(long parentTenantId) {
        ParentTenantId = parentTenantId;
    }
}
