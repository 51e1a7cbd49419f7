/*
 * Derives every server prefix from ConfigInfo's base address and adds static helpers that join
 * relative paths under the resources prefix. The portrait helpers choose a user or group layout
 * and can add a timestamp query. The photo and thumbnail helpers rewrite the file name or
 * extension first.
 */
package org.selrivo.net;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class NetConfiguration {

	public final static String  EMOJI_PATH = "images/large/";
	public final static String  link_url = ConfigInfo.link_url;
	public final static String  redirect_url = ConfigInfo.redirect_url;
	public final static String server_url = ConfigInfo.SERVER_ADDR;

	/**
	 * Every later prefix builds on this one, so changing SERVER_ADDR moves all API and resource
	 * URLs.
	 */
	public final static String server_base_url =  server_url + "YAChatManage/" ;
	
	public final static String  server_api_baseurl = server_base_url + "clientAPI/";
    public final static String  server_api_url = server_base_url + "clientAPI/";
    
    public final static String  server_resource_url = server_base_url + "resources/";
    /**
     * Same value as server_resource_url; every URL helper below uses this one.
     */
    public final static String  server_resource = server_base_url + "resources/";
	
    public static boolean DEBUGLOG = true;  // 这里是配置是否需要输出log
    
    public final static int NET_RESULT_OK = 0; // 返回消息的 网络请求结果
    public final static int NET_RESULT_ERROR_SERVER = 1; // 返回消息的 网络请求结果 服务器错误
    public final static int NET_RESULT_ERROR_CONTENT = 2; // 返回消息的 网络请求结果  返回内容错误

    public final static long TIMEOUT = 20*1000; // 服务器响应的超时值 20秒

    public final static int CloseChatWindow = 502;
    
	public final static int PasteRefresh = 500;
	public final static int ShowActionMenu = 501;
	
	public final static int UploadChatVideo = 14;
	public final static int UploadChatVideoStart = 600;
	public final static int UploadChatVideoProgress = 601;
	public final static int UploadChatVideoCancel = 602;
	
	//内部版本号
	public static int VERSION_VALUE;
	final public static String VERSION_NAME = "version"; 

	
	public final static String YA_LOCK_KEY = "ya_lock_key";
	public final static String YA_SIGN = "ya_sign";
	
	public static String getPortraitURL(long targetIdx, int isGroup, boolean force, int width, int height)
	{
		// When force is true, this value fills the ts query, so the URL changes whenever it
		// changes; otherwise the URL ends in ts= with nothing after it.
		long date = MyUtil.getTodayTimestamp();
		
		// Zero means a user; any other value means a group, bucketed by the id modulo 1000, so id
		// 12345 gives uploads/group345/group12345.png.
		return (isGroup == 0) ?
				(server_resource + "uploads/user/" + targetIdx + "/photo.png" + "?ts=" + (force ? date : "")) :
				(server_resource + "uploads/group" + (targetIdx%1000) + "/group" + targetIdx + ".png" + "?ts=" + (force ? date : ""));
	}


	public static String getImageURL(String path)
	{
		return server_resource + path;
	}

	public static String getPhotoURL(String path, int width, int height)
	{
		// Both sizes zero selects the _raw variant; a path without an extension yields an empty
		// raw path, giving the bare resource prefix.
		return (width == 0 && height == 0) ? getImageURL(getRawImagePath(path)) : getImageURL(path);
	}
	
	public static String getRawImagePath(String path)
	{
		String rawPath = "";
		
		if(path == null || path.trim().length() == 0) return rawPath;
		
		int pos = path.lastIndexOf(".");
		// Below 1 covers both no dot (-1) and a leading dot (0); b.png becomes b_raw.png.
		if(pos < 1) return rawPath;
		
		rawPath = path.substring(0, pos) + "_raw" + path.substring(pos);
		
		return rawPath;
	}
	
	public static String getMediaURL(String path)
	{
		return server_resource + path;
	}
	
	public static String getVideoThumbnailURL(String path, int width, int height)
	{
		if(path == null || path.trim().length() == 0) return "";
		
		int pos = path.lastIndexOf(".");
		if(pos < 1) return "";
		
		// Swaps the extension for .jpg, so v/clip.mp4 gives v/clip.jpg under the resources prefix.
		path = path.substring(0, pos) + ".jpg";
		
		return server_resource + path;
	}
	
	public static String getLocalVideoThumbnail(String path)
	{
		String rawPath = "";
		
		if(path == null || path.trim().length() == 0) return rawPath;
		
		int pos = path.lastIndexOf(".");
		if(pos < 1) return rawPath;
		
		// Same rewrite as getVideoThumbnailURL, but returns the bare path without a server prefix.
		rawPath = path.substring(0, pos) + ".jpg";
		
		return rawPath;
	}
	
	public static String getAbsoluteUrl(int type, String url)
	{
		String temp = "";
		// Only type 1 produces a URL, under the API prefix; any other type returns an empty
		// string.
		if(type == 1) temp = server_api_url + url;
		
		return temp;
	}

	public static String getLargePortraitURL(long targetIdx, int isGroup,
			boolean refresh, int width, int height) {
		long date = MyUtil.getTodayTimestamp();
		
		// Users get photo_raw.png rather than photo.png; group URLs match getPortraitURL.
		return (isGroup == 0) ?
				(server_resource + "uploads/user/" + targetIdx + "/photo_raw.png" + "?ts=" + (refresh ? date : "")) :
				(server_resource + "uploads/group" + (targetIdx%1000) + "/group" + targetIdx + ".png" + "?ts=" + (refresh ? date : ""));
	}
	
	 
}
