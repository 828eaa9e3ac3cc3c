/*
 * Collects server and messaging configuration for one product, tenant and user in a single flat
 * object. Four blocks of fields repeat one shape: server type, tenant id, ServerAddress, RestUrl,
 * publish and play token types, ApiSecretKey, HashSecretKey and RtmpUrl. The blocks are prefixed
 * AlternateLiveServer, ConfSettings, ChatSettings and VodSettings, and the last three also carry
 * AppName and ServerUrl. A separate SignedUrlVOD group holds bucket, provider, key and endpoint
 * values, and standalone ints such as LiveServerType, ChatStyle and ConfStyle sit beside these
 * groups. The class only stores values: it does not pick a block, keep blocks consistent or
 * transform any string.
 */
package com.lorrovo.shirsat.Models;

public class RioLiveSettings {
    /**
     * Id is an int, unlike the long UserId, ProductId and TenantId at the end of the field list.
     */
    int Id;
    /**
     * The AlternateLiveServer block has the same fields as the other three blocks except AppName
     * and ServerUrl, so code that handles the blocks alike must skip those two here.
     */
    int AlternateLiveServerServerType;
    /**
     * Each block keeps its own int TenantId in addition to the class-level long TenantId. The
     * class does not keep these equal, so a reader must choose which one it means.
     */
    int AlternateLiveServerTenantId;
    String AlternateLiveServerServerAddress;
    String AlternateLiveServerRestUrl;
    int AlternateLiveServerPublishTokenType;
    int AlternateLiveServerPlayTokenType;
    /**
     * Secret keys are plain String fields. The getters hand back the stored value directly, and
     * the setters accept null or empty strings without complaint.
     */
    String AlternateLiveServerApiSecretKey;
    String AlternateLiveServerHashSecretKey;
    String AlternateLiveServerRtmpUrl;
    /**
     * ChatStyle and ConfStyle are ints with no enumeration or range check, and a new object reads
     * 0 for each.
     */
    int ChatStyle;
    int ConfStyle;
    /**
     * RChatSettingrUrl is a standalone String outside the ChatSettings block, and its accessors
     * keep the same spelling: getRChatSettingrUrl and setRChatSettingrUrl.
     */
    String RChatSettingrUrl;
    /**
     * The ConfSettings block has the full eleven-field shape, with AppName and ServerUrl after
     * RtmpUrl.
     */
    int ConfSettingsServerType;
    int ConfSettingsTenantId ;
    String ConfSettingsServerAddress;
    String ConfSettingsRestUrl;
    int ConfSettingsPublishTokenType;
    int ConfSettingsPlayTokenType;
    String ConfSettingsApiSecretKey;
    String ConfSettingsHashSecretKey;
    String ConfSettingsRtmpUrl;
    String ConfSettingsAppName;
    String ConfSettingsServerUrl;
    /**
     * EncZoomMeetingPassword sits between the ConfSettings and ChatSettings fields, and
     * EncZoomMeetingID sits inside the ChatSettings run. Neither belongs to a block by prefix, and
     * both are Strings stored as given.
     */
    String EncZoomMeetingPassword;
    /**
     * The ChatSettings block has the same eleven-field shape as ConfSettings. Its prefix keeps it
     * apart from the standalone RChatSettingrUrl above.
     */
    int ChatSettingsServerType;
    int ChatSettingsTenantId;
    String  ChatSettingsServerAddress;
    String ChatSettingsRestUrl;
    int ChatSettingsPublishTokenType;
    int ChatSettingsPlayTokenType;
    String ChatSettingsApiSecretKey;
    String  ChatSettingsHashSecretKey;
    String ChatSettingsRtmpUrl;
    String EncZoomMeetingID;
    String ChatSettingsAppName;
    String ChatSettingsServerUrl;
    /**
     * LiveServerType is an int that defaults to 0, and nothing in this class ties its value to any
     * of the four server blocks.
     */
    int LiveServerType;
    /**
     * The VodSettings block is the third eleven-field group. It is separate from the SignedUrlVOD
     * fields declared further down.
     */
    int VodSettingsServerType;
    int VodSettingsTenantId;
    String VodSettingsServerAddress;
    String VodSettingsRestUrl;
    int VodSettingsPublishTokenType ;
    int VodSettingsPlayTokenType;
    String VodSettingsApiSecretKey;
    String VodSettingsHashSecretKey;
    String VodSettingsRtmpUrl;
    String VodSettingsAppName;
    String VodSettingsServerUrl;
    /**
     * IsActive is an int flag rather than a boolean, so it accepts any value.
     */
    int IsActive;
    /**
     * UserId, ProductId and TenantId are long, while the per-block TenantId fields are int.
     * Copying the long value into a block by cast keeps only the low 32 bits, so 4294967297
     * becomes 1.
     */
    long UserId;
    long ProductId;
    long TenantId;


    /**
     * Both EncZoomMeeting accessors return and store their strings unchanged; this class applies
     * no transformation to them.
     */
    public String getEncZoomMeetingID() {
        return EncZoomMeetingID;
    }

    public void setEncZoomMeetingID(String encZoomMeetingID) {
        EncZoomMeetingID = encZoomMeetingID;
    }

    public String getEncZoomMeetingPassword() {
        return EncZoomMeetingPassword;
    }

    public void setEncZoomMeetingPassword(String encZoomMeetingPassword) {
        EncZoomMeetingPassword = encZoomMeetingPassword;
    }

    public int getLiveServerType() {
        return LiveServerType;
    }

    public void setLiveServerType(int liveServerType) {
        LiveServerType = liveServerType;
    }

    public String getRChatSettingrUrl() {
        return RChatSettingrUrl;
    }

    public void setRChatSettingrUrl(String rChatSettingrUrl) {
        RChatSettingrUrl = rChatSettingrUrl;
    }

    /**
     * getAlternateLiveServer reads the standalone int AlternateLiveServer, not any field of the
     * AlternateLiveServer block. That block's accessors have longer names, such as
     * getAlternateLiveServerServerType.
     */
    public int getAlternateLiveServer() {
        return AlternateLiveServer;
    }

    public void setAlternateLiveServer(int alternateLiveServer) {
        AlternateLiveServer = alternateLiveServer;
    }

    /**
     * The SignedUrlVOD accessors start here, and the fields they use are declared after them,
     * which Java allows.
     */
    public int getSignedUrlVODId() {
        return SignedUrlVODId;
    }

    public void setSignedUrlVODId(int signedUrlVODId) {
        SignedUrlVODId = signedUrlVODId;
    }

    public String getSignedUrlVODTitle() {
        return SignedUrlVODTitle;
    }

    public void setSignedUrlVODTitle(String signedUrlVODTitle) {
        SignedUrlVODTitle = signedUrlVODTitle;
    }

    public String getSignedUrlVODBucketName() {
        return SignedUrlVODBucketName;
    }

    public void setSignedUrlVODBucketName(String signedUrlVODBucketName) {
        SignedUrlVODBucketName = signedUrlVODBucketName;
    }

    /**
     * SignedUrlVODServiceProvider is an int, and this class keeps no mapping for it, so any value
     * is stored.
     */
    public int getSignedUrlVODServiceProvider() {
        return SignedUrlVODServiceProvider;
    }

    public void setSignedUrlVODServiceProvider(int signedUrlVODServiceProvider) {
        SignedUrlVODServiceProvider = signedUrlVODServiceProvider;
    }

    /**
     * The SignedUrlVOD access and secret keys are plain Strings returned as stored, like the block
     * secrets above.
     */
    public String getSignedUrlVODAccessKey() {
        return SignedUrlVODAccessKey;
    }

    public void setSignedUrlVODAccessKey(String signedUrlVODAccessKey) {
        SignedUrlVODAccessKey = signedUrlVODAccessKey;
    }

    public String getSignedUrlVODSecretKey() {
        return SignedUrlVODSecretKey;
    }

    public void setSignedUrlVODSecretKey(String signedUrlVODSecretKey) {
        SignedUrlVODSecretKey = signedUrlVODSecretKey;
    }

    public String getSignedUrlVODEndpointUrl() {
        return SignedUrlVODEndpointUrl;
    }

    public void setSignedUrlVODEndpointUrl(String signedUrlVODEndpointUrl) {
        SignedUrlVODEndpointUrl = signedUrlVODEndpointUrl;
    }

    /**
     * The seven SignedUrlVOD fields are declared here (SecretKey, AccessKey, ServiceProvider,
     * BucketName, Title, Id and EndpointUrl). The standalone AlternateLiveServer int sits among
     * them, before EndpointUrl.
     */
    String SignedUrlVODSecretKey;
    String SignedUrlVODAccessKey;
    int SignedUrlVODServiceProvider;
    String SignedUrlVODBucketName;
    String SignedUrlVODTitle;
    int SignedUrlVODId;
    int AlternateLiveServer;
    String SignedUrlVODEndpointUrl;

    /**
     * The AlternateLiveServer block accessors follow: nine get and set pairs, one for each block
     * field, ending with the RtmpUrl pair.
     */
    public int getAlternateLiveServerServerType() {
        return AlternateLiveServerServerType;
    }

    public void setAlternateLiveServerServerType(int alternateLiveServerServerType) {
        AlternateLiveServerServerType = alternateLiveServerServerType;
    }

    public int getAlternateLiveServerTenantId() {
        return AlternateLiveServerTenantId;
    }

    public void setAlternateLiveServerTenantId(int alternateLiveServerTenantId) {
        AlternateLiveServerTenantId = alternateLiveServerTenantId;
    }

    public String getAlternateLiveServerServerAddress() {
        return AlternateLiveServerServerAddress;
    }

    public void setAlternateLiveServerServerAddress(String alternateLiveServerServerAddress) {
        AlternateLiveServerServerAddress = alternateLiveServerServerAddress;
    }

    public String getAlternateLiveServerRestUrl() {
        return AlternateLiveServerRestUrl;
    }

    public void setAlternateLiveServerRestUrl(String alternateLiveServerRestUrl) {
        AlternateLiveServerRestUrl = alternateLiveServerRestUrl;
    }

    public int getAlternateLiveServerPublishTokenType() {
        return AlternateLiveServerPublishTokenType;
    }

    public void setAlternateLiveServerPublishTokenType(int alternateLiveServerPublishTokenType) {
        AlternateLiveServerPublishTokenType = alternateLiveServerPublishTokenType;
    }

    public int getAlternateLiveServerPlayTokenType() {
        return AlternateLiveServerPlayTokenType;
    }

    public void setAlternateLiveServerPlayTokenType(int alternateLiveServerPlayTokenType) {
        AlternateLiveServerPlayTokenType = alternateLiveServerPlayTokenType;
    }

    public String getAlternateLiveServerApiSecretKey() {
        return AlternateLiveServerApiSecretKey;
    }

    public void setAlternateLiveServerApiSecretKey(String alternateLiveServerApiSecretKey) {
        AlternateLiveServerApiSecretKey = alternateLiveServerApiSecretKey;
    }

    public String getAlternateLiveServerHashSecretKey() {
        return AlternateLiveServerHashSecretKey;
    }

    public void setAlternateLiveServerHashSecretKey(String alternateLiveServerHashSecretKey) {
        AlternateLiveServerHashSecretKey = alternateLiveServerHashSecretKey;
    }

    public String getAlternateLiveServerRtmpUrl() {
        return AlternateLiveServerRtmpUrl;
    }

    public void setAlternateLiveServerRtmpUrl(String alternateLiveServerRtmpUrl) {
        AlternateLiveServerRtmpUrl = alternateLiveServerRtmpUrl;
    }

    public int getChatStyle() {
        return ChatStyle;
    }

    public void setChatStyle(int chatStyle) {
        ChatStyle = chatStyle;
    }

    public int getConfStyle() {
        return ConfStyle;
    }

    public void setConfStyle(int confStyle) {
        ConfStyle = confStyle;
    }

    /**
     * getId returns the int Id, which has no tie to SignedUrlVODId; that field has its own
     * accessor pair.
     */
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * The ConfSettings accessors follow: one get and set pair for each field, in declaration
     * order.
     */
    public int getConfSettingsServerType() {
        return ConfSettingsServerType;
    }

    public void setConfSettingsServerType(int confSettingsServerType) {
        ConfSettingsServerType = confSettingsServerType;
    }

    public int getConfSettingsTenantId() {
        return ConfSettingsTenantId;
    }

    public void setConfSettingsTenantId(int confSettingsTenantId) {
        ConfSettingsTenantId = confSettingsTenantId;
    }

    public String getConfSettingsServerAddress() {
        return ConfSettingsServerAddress;
    }

    public void setConfSettingsServerAddress(String confSettingsServerAddress) {
        ConfSettingsServerAddress = confSettingsServerAddress;
    }

    public String getConfSettingsRestUrl() {
        return ConfSettingsRestUrl;
    }

    public void setConfSettingsRestUrl(String confSettingsRestUrl) {
        ConfSettingsRestUrl = confSettingsRestUrl;
    }

    public int getConfSettingsPublishTokenType() {
        return ConfSettingsPublishTokenType;
    }

    public void setConfSettingsPublishTokenType(int confSettingsPublishTokenType) {
        ConfSettingsPublishTokenType = confSettingsPublishTokenType;
    }

    public int getConfSettingsPlayTokenType() {
        return ConfSettingsPlayTokenType;
    }

    public void setConfSettingsPlayTokenType(int confSettingsPlayTokenType) {
        ConfSettingsPlayTokenType = confSettingsPlayTokenType;
    }

    public String getConfSettingsApiSecretKey() {
        return ConfSettingsApiSecretKey;
    }

    public void setConfSettingsApiSecretKey(String confSettingsApiSecretKey) {
        ConfSettingsApiSecretKey = confSettingsApiSecretKey;
    }

    public String getConfSettingsHashSecretKey() {
        return ConfSettingsHashSecretKey;
    }

    public void setConfSettingsHashSecretKey(String confSettingsHashSecretKey) {
        ConfSettingsHashSecretKey = confSettingsHashSecretKey;
    }

    public String getConfSettingsRtmpUrl() {
        return ConfSettingsRtmpUrl;
    }

    public void setConfSettingsRtmpUrl(String confSettingsRtmpUrl) {
        ConfSettingsRtmpUrl = confSettingsRtmpUrl;
    }

    public String getConfSettingsAppName() {
        return ConfSettingsAppName;
    }

    public void setConfSettingsAppName(String confSettingsAppName) {
        ConfSettingsAppName = confSettingsAppName;
    }

    public String getConfSettingsServerUrl() {
        return ConfSettingsServerUrl;
    }

    public void setConfSettingsServerUrl(String confSettingsServerUrl) {
        ConfSettingsServerUrl = confSettingsServerUrl;
    }

    /**
     * The ChatSettings accessors follow the same pattern. Changing ChatSettingsServerUrl leaves
     * RChatSettingrUrl untouched.
     */
    public int getChatSettingsServerType() {
        return ChatSettingsServerType;
    }

    public void setChatSettingsServerType(int chatSettingsServerType) {
        ChatSettingsServerType = chatSettingsServerType;
    }

    public int getChatSettingsTenantId() {
        return ChatSettingsTenantId;
    }

    public void setChatSettingsTenantId(int chatSettingsTenantId) {
        ChatSettingsTenantId = chatSettingsTenantId;
    }

    public String getChatSettingsServerAddress() {
        return ChatSettingsServerAddress;
    }

    public void setChatSettingsServerAddress(String chatSettingsServerAddress) {
        ChatSettingsServerAddress = chatSettingsServerAddress;
    }

    public String getChatSettingsRestUrl() {
        return ChatSettingsRestUrl;
    }

    public void setChatSettingsRestUrl(String chatSettingsRestUrl) {
        ChatSettingsRestUrl = chatSettingsRestUrl;
    }

    public int getChatSettingsPublishTokenType() {
        return ChatSettingsPublishTokenType;
    }

    public void setChatSettingsPublishTokenType(int chatSettingsPublishTokenType) {
        ChatSettingsPublishTokenType = chatSettingsPublishTokenType;
    }

    public int getChatSettingsPlayTokenType() {
        return ChatSettingsPlayTokenType;
    }

    public void setChatSettingsPlayTokenType(int chatSettingsPlayTokenType) {
        ChatSettingsPlayTokenType = chatSettingsPlayTokenType;
    }

    public String getChatSettingsApiSecretKey() {
        return ChatSettingsApiSecretKey;
    }

    public void setChatSettingsApiSecretKey(String chatSettingsApiSecretKey) {
        ChatSettingsApiSecretKey = chatSettingsApiSecretKey;
    }

    public String getChatSettingsHashSecretKey() {
        return ChatSettingsHashSecretKey;
    }

    public void setChatSettingsHashSecretKey(String chatSettingsHashSecretKey) {
        ChatSettingsHashSecretKey = chatSettingsHashSecretKey;
    }

    public String getChatSettingsRtmpUrl() {
        return ChatSettingsRtmpUrl;
    }

    public void setChatSettingsRtmpUrl(String chatSettingsRtmpUrl) {
        ChatSettingsRtmpUrl = chatSettingsRtmpUrl;
    }

    public String getChatSettingsAppName() {
        return ChatSettingsAppName;
    }

    public void setChatSettingsAppName(String chatSettingsAppName) {
        ChatSettingsAppName = chatSettingsAppName;
    }

    public String getChatSettingsServerUrl() {
        return ChatSettingsServerUrl;
    }

    public void setChatSettingsServerUrl(String chatSettingsServerUrl) {
        ChatSettingsServerUrl = chatSettingsServerUrl;
    }

    /**
     * The VodSettings accessors are the last of the four block groups and cover the same eleven
     * fields.
     */
    public int getVodSettingsServerType() {
        return VodSettingsServerType;
    }

    public void setVodSettingsServerType(int vodSettingsServerType) {
        VodSettingsServerType = vodSettingsServerType;
    }

    public int getVodSettingsTenantId() {
        return VodSettingsTenantId;
    }

    public void setVodSettingsTenantId(int vodSettingsTenantId) {
        VodSettingsTenantId = vodSettingsTenantId;
    }

    public String getVodSettingsServerAddress() {
        return VodSettingsServerAddress;
    }

    public void setVodSettingsServerAddress(String vodSettingsServerAddress) {
        VodSettingsServerAddress = vodSettingsServerAddress;
    }

    public String getVodSettingsRestUrl() {
        return VodSettingsRestUrl;
    }

    public void setVodSettingsRestUrl(String vodSettingsRestUrl) {
        VodSettingsRestUrl = vodSettingsRestUrl;
    }

    public int getVodSettingsPublishTokenType() {
        return VodSettingsPublishTokenType;
    }

    public void setVodSettingsPublishTokenType(int vodSettingsPublishTokenType) {
        VodSettingsPublishTokenType = vodSettingsPublishTokenType;
    }

    public int getVodSettingsPlayTokenType() {
        return VodSettingsPlayTokenType;
    }

    public void setVodSettingsPlayTokenType(int vodSettingsPlayTokenType) {
        VodSettingsPlayTokenType = vodSettingsPlayTokenType;
    }

    public String getVodSettingsApiSecretKey() {
        return VodSettingsApiSecretKey;
    }

    public void setVodSettingsApiSecretKey(String vodSettingsApiSecretKey) {
        VodSettingsApiSecretKey = vodSettingsApiSecretKey;
    }

    public String getVodSettingsHashSecretKey() {
        return VodSettingsHashSecretKey;
    }

    public void setVodSettingsHashSecretKey(String vodSettingsHashSecretKey) {
        VodSettingsHashSecretKey = vodSettingsHashSecretKey;
    }

    public String getVodSettingsRtmpUrl() {
        return VodSettingsRtmpUrl;
    }

    public void setVodSettingsRtmpUrl(String vodSettingsRtmpUrl) {
        VodSettingsRtmpUrl = vodSettingsRtmpUrl;
    }

    public String getVodSettingsAppName() {
        return VodSettingsAppName;
    }

    public void setVodSettingsAppName(String vodSettingsAppName) {
        VodSettingsAppName = vodSettingsAppName;
    }

    public String getVodSettingsServerUrl() {
        return VodSettingsServerUrl;
    }

    public void setVodSettingsServerUrl(String vodSettingsServerUrl) {
        VodSettingsServerUrl = vodSettingsServerUrl;
    }

    /**
     * The ProductId, TenantId, IsActive and UserId accessors close the class. TenantId here is the
     * long class-level value, separate from the four int block tenant ids.
     */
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
}
