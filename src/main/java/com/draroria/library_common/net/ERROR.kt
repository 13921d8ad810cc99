/*
 * Error codes paired with Chinese user-facing messages for system failures, HTTP statuses and
 * login results; ResponseThrowable copies key and value into code and errMsg.
 */
package com.draroria.library_common.net

enum class ERROR(val key: Int, var value: String) {

    /**********系统错误码**********/
    UNKNOWN(1000, "未知错误"), //未知错误
    PARSE_ERROR(1001, "解析错误"), //解析错误
    NETWORD_ERROR(1002, "网络错误"), //网络错误
    HTTP_ERROR(1003, "协议出错"), //协议出错
    SSL_ERROR(1004, "证书出错"), //证书出错
    TIMEOUT_ERROR(1006, "连接超时"), //连接超时

    AUTH_ERROR(401, "用户身份无效"),
    SERVER_ERROR(501, "服务器异常"),
    BAD_REQUEST(400, "请求错误"),
    NO_SOURCE(404, "请求资源不存在"),

    /**
     * Shares key 1000 with UNKNOWN, so the key alone cannot tell the two apart.
     */
    LOGIN_ERROR_1000(1000, "密码错误"),
    LOGIN_ERROR_2000(2000, "帐号不存在，请找单位管理员确认开户成功"),
    LOGIN_ERROR_3000(3000, "帐号或密码错误"),
    LOGIN_ERROR_4000(4000, "帐号未激活，请使用手机号+短信验证码登录激活"),
    LOGIN_ERROR_5000(5000, "短信验证码不正确，请重新获取验证码"),
    LOGIN_ERROR_5001(5001, "未发送短信或短信已过期"),
    LOGIN_ERROR_6000(6000, "用户被锁定")

}
