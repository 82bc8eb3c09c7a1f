package config;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmelor.colbor.model.EffectRandomConfigModel;
import com.valmelor.colbor.model.LightPresetData;
import com.valmelor.colbor.utils.LogUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the product tables shipped in assets, once each: light_preset_data.json holds each light
 * model's capabilities by model id, effect_random_config.json which parameters of each effect (by
 * EffectType value) may be random, 2 (EffectRandomType.EffectRandomTypeUnselected) where they may
 * and 0 where not.
 */
public class EffectRandomConfigLoader {

    private static Map<String, LightPresetData> sPresetData;
    private static Map<String, EffectRandomConfigModel> sEffectRandomConfig;

    /**
     * The preset data of a model, or null for a model the table does not know.
     */
    public static synchronized LightPresetData loadPresetData(Context context, int modelId) {
        if (sPresetData == null) {
            sPresetData = read(context, "light_preset_data.json", new TypeToken<Map<String, LightPresetData>>() {}.getType());
        }
        return sPresetData.get(String.valueOf(modelId));
    }

    /**
     * The random settings of an effect, or null for an effect without any.
     */
    public static synchronized EffectRandomConfigModel getEffectRandomConfig(Context context, int effectType) {
        if (sEffectRandomConfig == null) {
            sEffectRandomConfig = read(context, "effect_random_config.json", new TypeToken<Map<String, EffectRandomConfigModel>>() {}.getType());
        }
        return sEffectRandomConfig.get(String.valueOf(effectType));
    }

    private static <T> Map<String, T> read(Context context, String fileName, Type type) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            LogUtil.e("异常消息：" + e);
            return new HashMap<>();
        }
    }
}
