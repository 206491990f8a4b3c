package com.dalmevio.mlw.rentcustomer.model;

/**
 * Description: <GetFaceIdParam><br>
 */
public class GetFaceIdParam{
    public String userId; //用户ID    否  最大长度 128 字节
    public String orderNo; //订单号 是 最大长度 32 字节
    /**
     * Only version has a default. Every other field stays null until it is set.
     */
    public String version="1.0.0";//默认版本
    public String idNo;//身份证号    手机号不需要    条件：字符串必须是国家标准身份证号
    public String name;//姓名 手机号不需要
    public String sourcePhotoStr;//少量：单张照片 Base64 编码字符串  非手机号必传
    public String sourcePhotoType;//人脸比对来源照片类型    非手机号必传
    public String sign;//数字签名    是
    public String webankAppId;//WEB_APP_ID 是


}
