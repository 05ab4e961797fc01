/*
 * Table of server endpoint strings: each public static field holds one absolute URL that callers
 * read directly when making a request, so the class is never instantiated and runs no logic. Most
 * entries share one API host and port and differ only in their path; a second host serves static
 * help and agreement pages, and one entry points to an external QR payment page. The fields are
 * not final, so any code can reassign them at runtime, and every later reader sees the new value.
 */
package com.zallerex.utils;

/**
 * The host and port are repeated literally in every API entry rather than taken from a shared
 * constant, so moving to another server means editing each field, and hostName does not feed into
 * any of them. The Chinese comment above each field names the feature it serves. Paths are sent
 * exactly as written, so any edit must match the server route character for character.
 * currentVersionUrl already carries a query parameter, so extra parameters must be joined to it
 * with an ampersand, not a question mark.
 */
public class ApiUrls {
    //登录
    public static String loginUrl = "http://api.service.example:8084/user/login";
    //登出
    public static String loginOutUrl = "http://api.service.example:8084/user/loginOut";
    //重置密码
    public static String resetPasswordUrl = "http://api.service.example:8084/user/restPassword";
    //注册
    public static String registerUrl = "http://api.service.example:8084/user/register";
    //验证码
    public static String verifyCodeUrl = "http://api.service.example:8084/user/getVerifyCode";
    //代理管理
    public static String agentManageListUrl = "http://api.service.example:8084/declare/agentManageList";
    //是否完善信息
    public static String isPerfectInfoUrl = "http://api.service.example:8084/user/isPerfectInfo";
    //完善公司信息
    public static String perfectCompanyInfoUrl = "http://api.service.example:8084/user/perfectCompanyInfo";
    //账单列表
    public static String billListUrl = "http://api.service.example:8084/payment/bill/list";
    //申报列表
    public static String declareListUrl = "http://api.service.example:8084/declare/list";
    //申报详情
    public static String declareInfoUrl = "http://api.service.example:8084/declare/declareInfo";
    //评测得分
    public static String assessScoreUrl = "http://api.service.example:8084/assess/getAssessScore";
    //用户信息
    public static String userInfoUrl = "http://api.service.example:8084/user/userInfo";
    //消息列表
    public static String sysMessageListUrl = "http://api.service.example:8084/mediaCenter/sysMessage/list";
    /**
     * A second message-list endpoint next to sysMessageListUrl, whose path differs only by a
     * trailing 1 and which has no feature comment. This class does not say how its response
     * differs from the other list, so check the callers before swapping one for the other or
     * merging them. Like the rest, it is a mutable static string and can be replaced at runtime
     * without any change here.
     */
    public static String sysMessageList1Url = "http://api.service.example:8084/mediaCenter/sysMessage/list1";
    //通过消息类型获取消息
    public static String messageByTypeUrl = "http://api.service.example:8084/mediaCenter/sysMessage/getListByType";
    //消息标记为已读
    public static String setReadUrl = "http://api.service.example:8084/mediaCenter/sysMessage/setRead";
    //消息批量标记已读
    public static String batchSetReadUrl = "http://api.service.example:8084/mediaCenter/sysMessage/batchSetRead";
    //未读消息数量
    public static String unReadCountUrl = "http://api.service.example:8084/mediaCenter/sysMessage/unReadCount";
    //产品列表搜索
    public static String productSearchUrl = "http://api.service.example:8084/index/product/search";
    //代理产品列表
    public static String agentProductListUrl = "http://api.service.example:8084/agent/product/list";
    //其它产品列表
    public static String otherProductListUrl = "http://api.service.example:8084/product/ortherList";
    //产品详情
    public static String productInfoUrl = "http://api.service.example:8084/product/productInfo";
    //我要申报
    public static String createDeclareUrl = "http://api.service.example:8084/declare/credateDeclare";
    //取消申报
    public static String cancelDeclareUrl = "http://api.service.example:8084/declare/cancelDeclare";
    //新闻列表
    public static String newsListUrl = "http://api.service.example:8084/mediaCenter/newsList";
    //评测列表
    public static String assessListUrl = "http://api.service.example:8084/assess/list";
    //评测结果
    public static String assessResultUrl = "http://api.service.example:8084/assess/getAssessResult";
    //评测项得分列表
    public static String itemScoreUrl = "http://api.service.example:8084/assess/getItemScore";
    //提交评测
    public static String doAssessUrl = "http://api.service.example:8084/assess/doAssess";
    //上传文件
    public static String uploadUrl = "http://api.service.example:8084/upload/upload";
    //签章
    public static String signatureUrl = "http://api.service.example:8084/declare/signature";
    //版本信息
    public static String currentVersionUrl = "http://api.service.example:8084/appVersion/getCurrentVersion?type=android";
    //公司信息
    public static String agentCompanyInfoUrl = "http://api.service.example:8084/agent/companyInfo";
    //公司详情
    public static String agentCompanyDetailUrl = "http://api.service.example:8084/agent/companyDetail";
    //产品类型
    public static String productTypeUrl = "http://api.service.example:8084/product/productType";
    //代理申请加入
    public static String applyJoinUrl = "http://api.service.example:8084/agent/applyJoin";
    //代理状态
    public static String agentStatusUrl = "http://api.service.example:8084/agent/agentStatus";
    //产品管理列表
    public static String productManageListUrl = "http://api.service.example:8084/product/manageList";
    //保存修改产品
    public static String saveProductUrl = "http://api.service.example:8084/product/saveProduct";
    //产品详情
    public static String productDetailUrl = "http://api.service.example:8084/product/productdetail";
    //取消产品
    public static String cancelProductUrl = "http://api.service.example:8084/product/cancleProduct";
    //首页菜单信息
    public static String indexMenuUrl = "http://api.service.example:8084/index/menu/list";
    //支付
    public static String appPayUrl = "http://api.service.example:8084/payment/appPay";
    //课程首页
    public static String courseIndexUrl = "http://api.service.example:8084/course/index";
    //课程详情
    public static String courseInfoUrl = "http://api.service.example:8084/course/courseInfo";
    //相同类型课程
    public static String sameTypeCourseUrl = "http://api.service.example:8084/course/sameTypeList";
    //最新课程
    public static String newCourseListUrl = "http://api.service.example:8084/course/newCourseList";
    //热门课程
    public static String hotCourseListUrl = "http://api.service.example:8084/course/hotCourseList";
    //筛选课程
    public static String selectTypeListUrl = "http://api.service.example:8084/course/selectTypeList";
    //收藏课程
    public static String collectCourseUrl = "http://api.service.example:8084/course/collectionCourse";
    //取消收藏
    public static String cancelCollectionUrl = "http://api.service.example:8084/course/cancleCollection";
    //课程购买
    public static String coursePayUrl = "http://api.service.example:8084/payment/coursePay";
    //课程收藏列表
    public static String collectionListUrl = "http://api.service.example:8084/course/collectionList";
    //课程类型
    public static String courseTypeUrl = "http://api.service.example:8084/course/courseType";
    //获取轮播图
    public static String bannerListUrl = "http://api.service.example:8084/mediaCenter/bannerList";
    //省份列表
    public static String findProvinceUrl = "http://api.service.example:8084/combox/findProvince";
    //城市列表
    public static String findCityUrl = "http://api.service.example:8084/combox/findCity";

    //用户协议
    public static String agreementUrl = "http://203.0.113.10:9000/html/agreement.html";
    //申报帮助
    public static String declareHelpUrl = "http://203.0.113.10:9000/html/DeclareHelp/DeclareHelp.html";
    //附件材料上传帮助
    public static String uploadFileHelpUrl = "http://203.0.113.10:9000/html/UploadFileHelp/UploadFileHelp.html";
    //支付帮助
    public static String payHelpUrl = "http://203.0.113.10:9000/html/PayHelp/PayHelp.html";
    //支付宝二维码
    public static String alipayQrUrl = "https://qr.alipay.com/ALIPAY_QR_CODE_PLACEHOLDER";

    /**
     * Another static page on the help-page host, with no feature comment, listed after the payment
     * link rather than with the other help pages. hostName below is a bare domain with no scheme,
     * port or path, so it cannot be used as a request URL by itself. It is also a different domain
     * from the API host used by the entries above, so code that compares it with those URLs or
     * builds on them has to allow for that difference.
     */
    public static String highTechFieldUrl = "http://203.0.113.10:9000/html/highTechField.html";
    //域名
    public static String hostName = "www.service.example";
}
