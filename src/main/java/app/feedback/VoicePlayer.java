/*
 * Speaks text through Android's TextToSpeech from a lazily created shared instance, gated by a
 * stored on/off preference. The engine is created in the constructor and set up later in its init
 * callback, which probes the Chinese locales and sets pitch and rate. speak and speakSpelled both
 * go through isEnabled. isEnabled reads the preference once and then uses a cached value, which
 * setEnabled keeps in step with the stored one.
 */
package app.feedback;

import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import app.network.ActivityStack;
import app.common2.LogUtils;
import app.common2.PrefsUtils;

import java.util.Locale;

public class VoicePlayer {

    public static VoicePlayer getInstance() {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new VoicePlayer();
                }
            }
        }
        return instance;
    }

    private VoicePlayer() {
        initTts();
    }

    private void initTts() {
        this.tts = new TextToSpeech(ActivityStack.getInstance().getAppContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    try {
                        // Each probe calls setLanguage, so besides logging support it also
                        // switches the engine's language; the traditional-Chinese call runs last.
                        boolean chinese = isLanguageUnsupported(Locale.CHINESE);
                        boolean simplifiedChinese = isLanguageUnsupported(Locale.SIMPLIFIED_CHINESE);
                        boolean traditionalChinese = isLanguageUnsupported(Locale.TRADITIONAL_CHINESE);
                        LogUtils.error("加载结果：chinese = " + chinese + ",simplifiedChinese = " + simplifiedChinese + ",traditionalChinese = " + traditionalChinese);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Pitch 0.8 and rate 2.5 are applied after the probing, even when a language
                    // check throws.
                    tts.setPitch(0.8f);
                    tts.setSpeechRate(2.5f);
                } else {
                    LogUtils.error("数据丢失或不支持");
                }
            }
        });
    }

    /**
     * 检测当前 tts 语言能否支持
     *
     * @param locale 语言地区
     * @return true=不支持, false=支持
     */
    private boolean isLanguageUnsupported(Locale locale) throws Throwable {
        int result = this.tts.setLanguage(locale);
        return result == TextToSpeech.LANG_MISSING_DATA
                || result == TextToSpeech.LANG_NOT_SUPPORTED;
    }

    public boolean isEnabled() {
        // A null Boolean means the preference has not been read yet; the stored default is
        // enabled.
        if (enabled == null) {
            enabled = PrefsUtils.getBoolean(ActivityStack.getInstance().getAppContext(), "PLAY_VOICE_KEY", true);
        }
        return enabled;
    }

    public void speak(String text) {
        if (isEnabled()) {
            // QUEUE_FLUSH drops anything still queued or being spoken, so the newest text replaces
            // earlier text.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    public void speakSpelled(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Spaces between characters make the engine read each one on its own. For example, "AB12"
        // becomes "A B 1 2 " rather than being read as a word or a number.
        char[] chars = code.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (char ch : chars) {
            sb.append(ch);
            sb.append(" ");
        }

        this.speak(sb.toString());
    }

    public void setEnabled(boolean enabled) {
        PrefsUtils.putBoolean(ActivityStack.getInstance().getAppContext(), "PLAY_VOICE_KEY", enabled);
        this.enabled = enabled;
    }

    private static VoicePlayer instance;
    private Boolean enabled;
    private TextToSpeech tts;
}
