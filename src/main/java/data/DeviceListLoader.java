/*
 * Scenes and fixture names are stored as Gson JSON strings through SpUtil, under two separate
 * keys. Every scene or group change reads the whole scene list, edits it in memory and writes all
 * of it back, so nothing is cached between calls and the Gson instance is the only state kept.
 * Group changes all go through editGroups, which finds scenes by id. Fixture names are a separate
 * ordered map from key to name, which loadDevices turns back into DeviceModels that have no scan
 * result.
 */
package data;

import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.utils.Constant;
import com.valmelor.colbor.utils.SpUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Keeps the scene list as JSON under Constant.SP_SCENE_LIST_JSON_DATA and the fixtures' custom
 * names as a JSON object {key: name} under Constant.SP_DEVICE_INFO_LIST_JSON_DATA (a DeviceModel
 * holds Bluetooth objects, so only its key and name are stored).
 */
public class DeviceListLoader implements SceneDataSource {

    private final Gson mGson = new Gson();

    @Override
    public List<SceneModel> getSceneList(Context context) {
        String json = SpUtil.getString(context, Constant.SP_SCENE_LIST_JSON_DATA, null);
        List<SceneModel> list = json == null ? null : mGson.fromJson(json, new TypeToken<List<SceneModel>>() {}.getType());
        return list != null ? list : new ArrayList<>();
    }

    @Override
    public void saveSceneList(Context context, List<SceneModel> sceneList) {
        SpUtil.putString(context, Constant.SP_SCENE_LIST_JSON_DATA, mGson.toJson(sceneList));
    }

    @Override
    public void updateScene(Context context, SceneModel sceneModel) {
        List<SceneModel> list = getSceneList(context);
        // replaceAll keeps each scene's position; when no id matches, the unchanged list is
        // written back, and every scene sharing the id is replaced.
        list.replaceAll(scene -> scene.getSceneId() == sceneModel.getSceneId() ? sceneModel : scene);
        saveSceneList(context, list);
    }

    @Override
    public void deleteScene(Context context, SceneModel sceneModel) {
        List<SceneModel> list = getSceneList(context);
        // Removes every scene whose id matches, not just the first.
        list.removeIf(scene -> scene.getSceneId() == sceneModel.getSceneId());
        saveSceneList(context, list);
    }

    @Override
    public void saveGroup(Context context, int sceneId, GroupModel groupModel) {
        // No check for an existing group id, so saving the same group twice stores it twice.
        editGroups(context, sceneId, groups -> groups.add(groupModel));
    }

    @Override
    public void deleteGroup(Context context, int sceneId, GroupModel groupModel) {
        editGroups(context, sceneId, groups -> groups.removeIf(group -> group.getGroupId() == groupModel.getGroupId()));
    }

    @Override
    public void updateGroup(Context context, int sceneId, GroupModel groupModel) {
        editGroups(context, sceneId, groups -> groups.replaceAll(group -> group.getGroupId() == groupModel.getGroupId() ? groupModel : group));
    }

    @Override
    public void insertDevice(Context context, DeviceModel deviceModel) {
        Map<String, String> names = loadNames(context);
        // Putting an existing key overwrites its name but keeps its original place in the
        // LinkedHashMap.
        names.put(deviceModel.getKey(), deviceModel.getDeviceName());
        SpUtil.putString(context, Constant.SP_DEVICE_INFO_LIST_JSON_DATA, mGson.toJson(names));
    }

    /**
     * The fixtures with a custom name, each holding only its key and name.
     */
    public List<DeviceModel> loadDevices(Context context) {
        List<DeviceModel> devices = new ArrayList<>();
        for (Map.Entry<String, String> entry : loadNames(context).entrySet()) {
            // The cast picks the ScanResult constructor for the null argument.
            DeviceModel deviceModel = new DeviceModel((ScanResult) null);
            deviceModel.setKey(entry.getKey());
            deviceModel.setDeviceName(entry.getValue());
            devices.add(deviceModel);
        }
        return devices;
    }

    private Map<String, String> loadNames(Context context) {
        String json = SpUtil.getString(context, Constant.SP_DEVICE_INFO_LIST_JSON_DATA, null);
        // Reading into a LinkedHashMap keeps the stored order, which loadDevices then returns.
        Map<String, String> names = json == null ? null : mGson.fromJson(json, new TypeToken<LinkedHashMap<String, String>>() {}.getType());
        return names != null ? names : new LinkedHashMap<>();
    }

    /**
     * Applies an edit to the group list of the saved scene with this id, then saves the scenes.
     */
    private void editGroups(Context context, int sceneId, Consumer<List<GroupModel>> edit) {
        List<SceneModel> list = getSceneList(context);
        for (SceneModel scene : list) {
            // Each scene with a matching id gets the edit; with no match, the list is saved
            // unchanged.
            if (scene.getSceneId() == sceneId) {
                // A scene stored without a group list gets an empty one so that adds have a list
                // to go into.
                if (scene.getGroupList() == null) scene.setGroupList(new ArrayList<>());
                edit.accept(scene.getGroupList());
            }
        }
        saveSceneList(context, list);
    }
}
