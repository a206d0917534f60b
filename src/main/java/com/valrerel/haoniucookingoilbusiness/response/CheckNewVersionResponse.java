package com.valrerel.haoniucookingoilbusiness.response;

/**
 * data of update/getVersion, filled by Gson.
 */
public class CheckNewVersionResponse {
    public int versionCode;
    public String versionName;
    // 安装包大小 (M)
    public String size;
    public String versionContent;
    // 下载地址
    public String url;
    // 0: 可以以后再更新
    public int isForced;
}
