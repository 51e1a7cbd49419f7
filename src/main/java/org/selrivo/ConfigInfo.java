/*
 * Holds app-wide constants: display name, shop and redirect base links, server base address, and
 * platform and channel identifiers, which NetConfiguration reads.
 */
package org.selrivo;

public final class ConfigInfo {
	
	public static final String APP_NAME = "示例商城";
	public static final String link_url = "https://admin.shop.example/weixinpl/mshop/";
	public static final String redirect_url = "https://admin.shop.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
	public static final String SERVER_ADDR = "https://app.shop.example/";    // 服务器地址

    public static final String platformId="41";
    
    public static final String YYB_CHANNELID = "";
}
