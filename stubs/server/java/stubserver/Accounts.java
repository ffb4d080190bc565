// Part of the stand-in for the app's backend (stubs/server, started by BackendStandIn); not the backend itself.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Sign-up and login (image captcha, SMS code, token), logout and account deletion, profile, role and province. */
final class Accounts {
    private Accounts() {
    }

    static void register(Api api) {
        Store store = api.store;
        Data data = api.data;

        // image captcha for a phone: a PNG with 4 digits, the code kept for the check
        api.open("v2/common/captcha", c -> {
            String phone = c.p("phone");
            String code = store.code(4);
            store.captchaCodes.put(phone, code);
            store.captchaPassed.remove(phone);
            System.out.println("stub server: image captcha for " + phone + ": " + code);
            return Reply.bytes("image/png", captchaPng(code));
        });
        api.open("v2/common/checkcaptcha", c -> {
            String phone = c.p("phone");
            String code = store.captchaCodes.get(phone);
            if (code == null || !code.equals(c.p("code").trim())) {
                return Reply.fail("009001", "图形验证码错误");
            }
            store.captchaCodes.remove(phone);
            store.captchaPassed.add(phone);
            return Reply.ok();
        });
        api.open("v2/user/sendloginsms", c -> {
            String phone = c.p("phone").trim();
            if (!phone.matches("1\\d{10}")) {
                return Reply.fail("009004", "请输入正确的手机号");
            }
            if (!store.captchaPassed.remove(phone)) {
                return Reply.fail("009003", "请先完成图形验证");
            }
            sendSms(store, phone);
            return Reply.done("验证码已发送");
        });
        api.open("v3/user/login", c -> login(store, c));
        api.open("v2/user/bindphone", c -> login(store, c));
        api.user("v2/user/logout", c -> {
            store.signOut(c.user);
            return Reply.done("已退出登录");
        });
        api.user("v2/user/sendlogoffsms", c -> {
            sendSms(store, c.user.phone);
            return Reply.done("验证码已发送");
        });
        api.user("v2/user/logoff", c -> {
            String code = store.smsCodes.get(c.user.phone);
            if (code == null || !code.equals(c.p("sms_code").trim())) {
                return Reply.fail("009002", "验证码错误");
            }
            store.smsCodes.remove(c.user.phone);
            store.delete(c.user);
            return Reply.done("账号已注销");
        });

        api.open("v2/common/aboutus", c -> Reply.ok(data.get("accounts", "about_us")));
        api.open("v2/common/agreement", c -> Reply.ok(data.get("accounts", "agreement")));
        api.open("v4/common/licence", c -> Reply.ok(data.get("accounts", "licence")));
        api.open("q1/common/province-by-ip", c -> {
            JsonObject byIp = data.obj("accounts", "province_by_ip");
            JsonObject province = byIp.has(c.p("ip")) ? Json.obj(byIp, c.p("ip")) : Json.obj(byIp, "default");
            return Reply.ok(Json.of("province", province, "ip_address", c.p("ip")));
        });
        api.open("v3/shape/provinces", c -> Reply.ok(data.get("accounts", "provinces")));

        // profile
        api.user("v2/user/infos", c -> Reply.ok(profile(data, c.user)));
        api.user("v2/user/savebase", c -> {
            for (String key : new String[]{"nickname", "headimage"}) {
                if (c.params.containsKey(key)) {
                    if (key.equals("nickname") && c.p(key).trim().isEmpty()) {
                        return Reply.fail("009005", "请输入昵称");
                    }
                    c.user.profile.addProperty(key, c.p(key).trim());
                }
            }
            return Reply.done("保存成功");
        });
        api.user("v2/user/saveinfos", c -> {
            for (String key : new String[]{"education", "school", "hospital", "office"}) {
                if (c.params.containsKey(key)) {
                    if (option(data, key, c.p(key)) == null) {
                        return Reply.fail("009006", "选项不存在");
                    }
                    c.user.profile.addProperty(key + "_id", c.p(key));
                }
            }
            return Reply.done("保存成功");
        });
        api.user("v2/user/conf-edu", c -> Reply.ok(data.get("accounts", "education")));
        api.user("v2/user/conf-office", c -> Reply.ok(data.get("accounts", "office")));
        api.user("v2/user/conf-hospital", c -> Reply.ok(search(data.arr("accounts", "hospital"), c.p("keyword"))));
        api.user("v2/user/conf-school", c -> Reply.ok(search(data.arr("accounts", "school"), c.p("keyword"))));
        api.user("v2/common/qiniuconf", c -> {
            store.uploadToken = store.newToken();
            String folder = c.p("modelname", "common") + "/" + c.user.id + "/";
            return Reply.ok(Json.of("token", store.uploadToken, "path", folder,
                    "host", "https://api.example/files/upload/"));
        });

        // role
        api.open("v2/user/roletypes", c -> {
            JsonArray roles = data.arr("accounts", "roles");
            for (JsonObject role : Json.objects(roles)) {
                role.addProperty("selected", c.user != null && Json.str(role, "key").equals(c.user.role));
            }
            return Reply.ok(roles);
        });
        api.user("v2/user/changerole", c -> {
            if (Json.find(data.arr("accounts", "roles"), "key", c.p("role")) == null) {
                return Reply.fail("009007", "身份不存在");
            }
            c.user.role = c.p("role");
            return Reply.done("切换成功");
        });
        api.user("v4/common/check-role", c -> {
            JsonObject functions = data.obj("accounts", "role_functions");
            JsonArray allowed = Json.arr(functions, c.p("label"));
            boolean ok = allowed.size() == 0 || allowed.contains(new com.google.gson.JsonPrimitive(c.user.role));
            JsonArray roles = new JsonArray();
            for (JsonObject role : Json.objects(data.arr("accounts", "roles"))) {
                if (allowed.size() == 0 || allowed.contains(role.get("key"))) {
                    roles.add(Json.of("key", Json.str(role, "key"), "name", Json.str(role, "name")));
                }
            }
            return Reply.ok(Json.of("label", ok ? "" : "当前身份没有该功能,请切换身份", "user_role", role(data, c.user),
                    "need_change_role", ok ? "0" : "1", "roles", roles));
        });
        api.user("v4/common/rg-group", c -> Reply.ok(Json.str(data.obj("accounts", "role_groups"),
                c.p("role", c.user.role))));
        api.user("v3/shape/usercenter", c -> Reply.ok(Json.of(
                "coupon_number", String.valueOf(Mall.coupons(data, c.user).size()),
                "kf", Json.str(data.obj("accounts", "service"), "kf"),
                "user_info", userInfo(data, c.user),
                "count_info", Practice.countInfo(c.user),
                "study", data.arr("accounts", "user_center_menus"))));
        api.user("v2/user/shareuid", c -> Reply.ok(Json.of("share_uid", c.user.id, "uid", c.user.id)));
        // push registration ids and counts: accepted, nothing to read back
        api.user("v3/extdcom/registration", c -> Reply.ok());
        api.user("v2/common/pushcount", c -> Reply.ok());
    }

    private static JsonObject login(Store store, Call c) {
        String unionId = c.p("unionid").trim();
        boolean wechat = "unionid".equals(c.p("type"));
        if (wechat && c.p("phone").trim().isEmpty()) {
            // the WeChat identity alone: its bound account logs in, else the app asks for a phone to bind
            Store.User bound = unionId.isEmpty() ? null : store.usersByUnionId.get(unionId);
            if (bound == null || !store.usersByPhone.containsValue(bound)) {
                return Reply.fail("009013", "请绑定手机号");
            }
            store.signIn(bound);
            return loggedIn(bound);
        }
        String phone = c.p("phone").trim();
        String code = store.smsCodes.get(phone);
        if (code == null || !code.equals(c.p("sms_code").trim())) {
            return Reply.fail("009002", "验证码错误");
        }
        store.smsCodes.remove(phone);
        boolean isNew = !store.usersByPhone.containsKey(phone);
        Store.User user = store.signUp(phone);
        if (wechat || !unionId.isEmpty()) {
            // binding (BindingPhonePage, or a code login after WeChat authorisation): the phone's account takes the
            // WeChat identity (and, when new, its name and picture)
            if (!unionId.isEmpty()) {
                store.usersByUnionId.put(unionId, user);
            }
            for (String key : new String[]{"nickname", "headimage"}) {
                if (isNew && !c.p(key).trim().isEmpty()) {
                    user.profile.addProperty(key, c.p(key).trim());
                }
            }
        }
        store.signIn(user);
        return loggedIn(user);
    }

    private static JsonObject loggedIn(Store.User user) {
        return Reply.ok(Json.of("token", user.token, "role", user.role, "phone", user.phone,
                "uid", user.id, "nickname", Json.str(user.profile, "nickname")));
    }

    /**
     * No text message is sent here: the 6-digit code is only stored for the later login or logoff
     * check and printed to standard output.
     */
    private static void sendSms(Store store, String phone) {
        String code = store.code(6);
        store.smsCodes.put(phone, code);
        System.out.println("stub server: SMS code for " + phone + ": " + code);
    }

    static JsonObject role(Data data, Store.User user) {
        JsonObject role = Json.find(data.arr("accounts", "roles"), "key", user.role);
        return Json.of("key", user.role, "name", role == null ? "暂无" : Json.str(role, "name"));
    }

    static JsonObject userInfo(Data data, Store.User user) {
        String roleName = Json.str(role(data, user), "name");
        return Json.of("uid", user.id, "nickname", Json.str(user.profile, "nickname"),
                "headimage", Json.str(user.profile, "headimage"), "phone", user.phone,
                "role", user.role, "role_ch", roleName, "user_role", user.role, "user_role_ch", roleName,
                "integral", String.valueOf(user.credits), "mpoints", String.valueOf(user.credits));
    }

    private static JsonObject profile(Data data, Store.User user) {
        JsonObject info = Json.of("nickname", Json.str(user.profile, "nickname"),
                "headimage", Json.str(user.profile, "headimage"));
        for (String key : new String[]{"education", "school", "hospital", "office"}) {
            JsonObject chosen = option(data, key, Json.str(user.profile, key + "_id"));
            info.add(key, chosen == null ? Json.of("id", "", "name", "") : chosen);
        }
        return info;
    }

    /** The option with this id in the seed list for key (offices: among the departments' children). */
    private static JsonObject option(Data data, String key, String id) {
        if (id.isEmpty()) {
            return null;
        }
        if (key.equals("office")) {
            for (JsonObject department : Json.objects(data.arr("accounts", "office"))) {
                JsonObject inner = Json.find(Json.arr(department, "child"), "id", id);
                if (inner != null) {
                    inner.addProperty("pid", Json.str(department, "id"));
                    return inner;
                }
            }
            return null;
        }
        return Json.find(data.arr("accounts", key), "id", id);
    }

    private static JsonArray search(JsonArray all, String keyword) {
        JsonArray found = new JsonArray();
        for (JsonObject item : Json.objects(all)) {
            if (keyword.trim().isEmpty() || Json.str(item, "name").contains(keyword.trim())) {
                found.add(item);
            }
        }
        return found;
    }

    /** The digits drawn as seven-segment figures (no fonts needed), dark on light, with a few noise lines. */
    static byte[] captchaPng(String code) throws IOException {
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEF3FA));
        g.fillRect(0, 0, 120, 48);
        g.setColor(new Color(0xB8C4D6));
        for (int i = 0; i < 4; i++) {
            g.drawLine(0, 8 + i * 11, 120, 40 - i * 9);
        }
        g.setColor(new Color(0x1F3A66));
        for (int i = 0; i < code.length(); i++) {
            int bits = segments[code.charAt(i) - '0'];
            int x = 10 + i * 27, y = 8, w = 16, h = 15, t = 3;
            int[][] rects = {{x, y, w, t}, {x + w - t, y, t, h}, {x + w - t, y + h, t, h}, {x, y + 2 * h - t, w, t},
                    {x, y + h, t, h}, {x, y, t, h}, {x, y + h - 1, w, t}};
            for (int s = 0; s < 7; s++) {
                if ((bits & (1 << s)) != 0) {
                    g.fillRect(rects[s][0], rects[s][1], rects[s][2], rects[s][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
