/*
 * Registers account handlers by path on the StandInServer. sendMessage saves a code per mobile and
 * type with store.newCode, and checkCode and forgetPassword read it back through store.code.
 * regist inserts a user plus a welcome message, and login returns a token from store.login.
 * Handlers that need a caller use req.user(). Errors are thrown as StandInServer.Fail with status
 * 400.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * The stand-in server's account calls: verification codes, register, login, password reset,
 * agreements and image upload.
 */
class Account {

    static void register(StandInServer server) {
        Store store = server.store;

        // type 1 注册, type 2 找回密码
        server.on("member/sendMessage", req -> {
            String mobile = req.str("mobile");
            boolean known = store.find("user", "mobile", mobile) != null;
            if (mobile == null) {
                throw new StandInServer.Fail(400, "请输入手机号码");
            }
            if (req.num("type") == 1 && known) {
                throw new StandInServer.Fail(400, "该手机号已注册");
            }
            if (req.num("type") == 2 && !known) {
                throw new StandInServer.Fail(400, "该手机号尚未注册");
            }
            store.newCode(mobile, req.num("type"));
            return null;
        });

        server.on("member/checkCode", req -> {
            String code = store.code(req.str("mobile"), req.num("type"));
            return code != null && code.equals(req.str("identifyingCode"));
        });

        server.on("member/regist", req -> {
            String mobile = req.str("regStr");
            if (mobile == null || req.str("password") == null) {
                throw new StandInServer.Fail(400, "注册信息不完整");
            }
            if (store.find("user", "mobile", mobile) != null) {
                throw new StandInServer.Fail(400, "该手机号已注册");
            }
            JSONObject user = new JSONObject(true);
            user.put("mobile", mobile);
            user.put("password", req.str("password"));
            user.put("nickName", req.str("userName"));
            user.put("logo", "");
            user.put("referrer", req.str("recCode"));
            store.insert("user", user);
            user.put("recCode", String.format("T%05d", user.getLongValue("id")));
            // 新用户的消息中心有一条欢迎消息
            JSONObject welcome = new JSONObject(true);
            welcome.put("userId", user.getLongValue("id"));
            welcome.put("content", "欢迎加入瓷砖之家！选砖、询价、看口碑，有问题可以到名师讲堂提问。");
            store.insert("message", welcome);
            return null;
        });

        server.on("member/login", req -> {
            JSONObject user = store.find("user", "mobile", req.str("mobile"));
            if (user == null || !user.getString("password").equals(req.str("password"))) {
                throw new StandInServer.Fail(400, "手机号或密码错误");
            }
            JSONObject result = new JSONObject(true);
            result.put("token", store.login(user));
            result.put("id", user.getLongValue("id"));
            for (String key : new String[]{"mobile", "nickName", "logo", "recCode"}) {
                result.put(key, user.getString(key));
            }
            return result;
        });

        server.on("member/forgetPassword", req -> {
            JSONObject user = store.find("user", "mobile", req.str("mobile"));
            String code = store.code(req.str("mobile"), req.num("type"));
            if (user == null) {
                throw new StandInServer.Fail(400, "该手机号尚未注册");
            }
            if (code == null || !code.equals(req.str("identifyingCode"))) {
                throw new StandInServer.Fail(400, "验证码错误");
            }
            user.put("password", req.str("password"));
            return null;
        });

        // 旧的修改密码：核对原密码后换成新密码
        server.on("member/updatePassword", req -> {
            JSONObject user = req.user();
            if (!user.getString("password").equals(req.str("oldPassword"))) {
                throw new StandInServer.Fail(400, "原密码错误");
            }
            user.put("password", req.str("newPassword"));
            return null;
        });

        server.on("member/myAgreement", req -> {
            JSONObject result = new JSONObject(true);
            for (String name : new String[]{"zhuce", "aboutUs", "falv", "yinsi"}) {
                result.put(name, server.baseUrl + "page/" + name);
            }
            return result;
        });

        server.on("member/uploadImg", req -> {
            req.user();
            if (req.files.isEmpty()) {
                throw new StandInServer.Fail(400, "请选择图片");
            }
            String name = "upload" + store.insert("upload", new JSONObject()).getLongValue("id") + ".png";
            JSONObject result = new JSONObject();
            result.put("savePath", server.keepFile(name, req.files.values().iterator().next()));
            return result;
        });
    }
}
