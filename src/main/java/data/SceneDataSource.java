package data;

import android.content.Context;

import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.SceneModel;

import java.util.List;

/**
 * The stored scenes (with their groups) and the fixtures' custom names.
 */
public interface SceneDataSource {

    /**
     * The saved scenes in order, without the demo scene; empty when nothing is saved.
     */
    List<SceneModel> getSceneList(Context context);

    /**
     * Replaces the saved scenes.
     */
    void saveSceneList(Context context, List<SceneModel> sceneList);

    /**
     * Replaces the saved scene with the same id.
     */
    void updateScene(Context context, SceneModel sceneModel);

    void deleteScene(Context context, SceneModel sceneModel);

    /**
     * Adds a group to the scene with this id.
     */
    void saveGroup(Context context, int sceneId, GroupModel groupModel);

    void deleteGroup(Context context, int sceneId, GroupModel groupModel);

    /**
     * Replaces the group with the same group id in the scene with this id.
     */
    void updateGroup(Context context, int sceneId, GroupModel groupModel);

    /**
     * Keeps the fixture's name under its key.
     */
    void insertDevice(Context context, DeviceModel deviceModel);
}
