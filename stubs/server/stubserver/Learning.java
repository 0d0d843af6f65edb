package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in server's learning calls: the lecture hall's questions, answers and sub-replies,
 * famous teachers and the questions put to them, courses and videos with their play counts.
 */
class Learning {

    /** 新的在前：按时间，同一秒按id */
    private static final Comparator<JSONObject> NEWEST_FIRST = Comparator
            .comparing((JSONObject row) -> row.getString("ct"))
            .thenComparing(row -> row.getLongValue("id")).reversed();

    static void register(StandInServer server) {
        Store store = server.store;

        // 问答大厅
        server.on("question/questionList", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject question : store.table("question")) {
                list.add(withUser(store, question, "id", "title", "answerNum", "ct", "content", "image"));
            }
            list.sort(NEWEST_FIRST);
            return list;
        });

        server.on("question/answerList", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject answer : store.where("answer", "questionId", req.num("questionId"))) {
                if (answer.getLongValue("parentId") != 0) {
                    continue;
                }
                JSONArray subReplies = new JSONArray();
                for (JSONObject sub : store.where("answer", "parentId", answer.get("id"))) {
                    subReplies.add(withUser(store, sub, "id", "content", "image", "ct"));
                }
                JSONObject entry = new JSONObject(true);
                entry.put("parent", withUser(store, answer, "id", "content", "image", "ct"));
                entry.put("subReplies", subReplies);
                list.add(entry);
            }
            return list;
        });

        // 回答问题，或回复某条回答（回复的回复也挂在那条回答下）
        server.on("question/answerQuestion", req -> {
            JSONObject user = req.user();
            JSONObject question = store.find("question", "id", req.num("questionId"));
            if (question == null) {
                throw new StandInServer.Fail(400, "问题不存在");
            }
            if (req.str("content") == null) {
                throw new StandInServer.Fail(400, "请输入回复内容");
            }
            long parentId = 0;
            if (req.num("parentId") != 0) {
                JSONObject parent = store.find("answer", "id", req.num("parentId"));
                if (parent == null || parent.getLongValue("questionId") != question.getLongValue("id")) {
                    throw new StandInServer.Fail(400, "回复的内容不存在");
                }
                parentId = parent.getLongValue("parentId") != 0 ? parent.getLongValue("parentId") : parent.getLongValue("id");
            }
            JSONObject answer = new JSONObject(true);
            answer.put("questionId", question.getLongValue("id"));
            answer.put("parentId", parentId);
            answer.put("userId", user.getLongValue("id"));
            answer.put("content", req.str("content"));
            answer.put("image", req.str("image") == null ? "" : req.str("image"));
            store.insert("answer", answer);
            question.put("answerNum", question.getIntValue("answerNum") + 1);
            return null;
        });

        server.on("question/releaseQuestion", req -> {
            JSONObject user = req.user();
            if (req.str("title") == null || req.str("content") == null) {
                throw new StandInServer.Fail(400, "请输入标题和内容");
            }
            JSONObject question = new JSONObject(true);
            question.put("userId", user.getLongValue("id"));
            question.put("title", req.str("title"));
            question.put("content", req.str("content"));
            question.put("image", req.str("image") == null ? "" : req.str("image"));
            question.put("answerNum", 0);
            question.put("status", 0);
            return store.insert("question", question).getLongValue("id");
        });

        // 名师：status 0 解答中，其他已结束；查询时 status 2 为全部
        server.on("teacher/findAllTeacher", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject teacher : store.table("teacher")) {
                if (req.num("status") != 2 && teacher.getLongValue("status") != req.num("status")) {
                    continue;
                }
                JSONObject row = copy(teacher, "id", "status", "endTime", "remarks", "name", "bigImage");
                int answered = 0;
                for (JSONObject q : store.where("teacherQuestion", "teacherId", teacher.get("id"))) {
                    answered += q.getIntValue("isAnswer");
                }
                row.put("answerNum", answered);
                list.add(row);
            }
            return list;
        });

        server.on("teacher/findOneTeacher", req -> copy(teacher(store, req.num("id")), "id", "name", "label", "synopsis", "logo", "remarks2"));

        server.on("teacher/findAllQuestion", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject q : store.where("teacherQuestion", "teacherId", teacher(store, req.num("id")).get("id"))) {
                list.add(withUser(store, q, "id", "content", "answerContent", "isAnswer", "ct"));
            }
            list.sort(NEWEST_FIRST);
            return list;
        });

        // 提问的人取自登录令牌
        server.on("teacher/putQuestions", req -> {
            JSONObject user = req.user();
            JSONObject teacher = teacher(store, req.num("teacherId"));
            if (teacher.getIntValue("status") != 0) {
                throw new StandInServer.Fail(400, "该名师解答已结束");
            }
            if (req.str("content") == null) {
                throw new StandInServer.Fail(400, "请输入提问内容");
            }
            JSONObject q = new JSONObject(true);
            q.put("teacherId", teacher.getLongValue("id"));
            q.put("userId", user.getLongValue("id"));
            q.put("content", req.str("content"));
            q.put("answerContent", "");
            q.put("isAnswer", 0);
            return store.insert("teacherQuestion", q).getLongValue("id");
        });

        // 课程：type 1 按播放次数，2 按更新时间；免费视频不属于课程（typeId 0）
        server.on("question/videoList", req -> Store.paged(sorted(store.where("video", "typeId", 0), req.num("type")), req));

        server.on("question/videoTypeList", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject course : store.table("course")) {
                JSONObject row = new JSONObject(true);
                row.putAll(course);
                row.put("video_num", store.where("video", "typeId", course.get("id")).size());
                list.add(row);
            }
            return Store.paged(sorted(list, req.num("type")), req);
        });

        server.on("question/videoById", req -> {
            List<JSONObject> list = store.where("video", "typeId", req.num("typeId"));
            list.sort(Comparator.comparing(row -> row.getLongValue("id")));
            return Store.paged(list, req);
        });

        server.on("question/videoNum", req -> {
            JSONObject video = store.find("video", "id", req.num("videoId"));
            if (video == null) {
                throw new StandInServer.Fail(400, "视频不存在");
            }
            video.put("play_num", video.getIntValue("play_num") + 1);
            JSONObject course = store.find("course", "id", video.get("typeId"));
            if (course != null) {
                course.put("play_num", course.getIntValue("play_num") + 1);
            }
            return video.getIntValue("play_num");
        });
    }

    private static JSONObject teacher(Store store, long id) {
        JSONObject teacher = store.find("teacher", "id", id);
        if (teacher == null) {
            throw new StandInServer.Fail(400, "名师不存在");
        }
        return teacher;
    }

    private static JSONObject copy(JSONObject row, String... fields) {
        JSONObject copy = new JSONObject(true);
        for (String field : fields) {
            copy.put(field, row.get(field));
        }
        return copy;
    }

    /** 带上写的人的昵称和头像 */
    private static JSONObject withUser(Store store, JSONObject row, String... fields) {
        JSONObject copy = copy(row, fields);
        JSONObject user = store.find("user", "id", row.get("userId"));
        copy.put("nickName", user == null ? "" : user.getString("nickName"));
        copy.put("logo", user == null ? "" : user.getString("logo"));
        return copy;
    }

    private static List<JSONObject> sorted(List<JSONObject> list, long type) {
        Comparator<JSONObject> order = type == 1
                ? Comparator.comparing((JSONObject row) -> row.getIntValue("play_num"))
                : Comparator.comparing((JSONObject row) -> row.getString("gmt_create"));
        list.sort(order.thenComparing(row -> row.getLongValue("id")).reversed());
        return list;
    }
}
