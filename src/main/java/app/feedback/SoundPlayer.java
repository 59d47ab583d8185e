/*
 * Plays short feedback sounds, plus a vibration for one of them, from a lazily created shared
 * instance. The constructor builds a SoundPool and starts loading five raw resources into a
 * name-to-sample-id map. The application context is taken from ActivityStack as the instance is
 * built. play looks a name up in that map and vibrates first for the key mapped to success_beep.
 * It plays only after some sample has finished loading and at least 300 ms after the last sound
 * played.
 */
package app.feedback;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;

import com.sf.mylibrary.R;

import app.network.ActivityStack;
import app.common2.LogUtils;

import java.util.HashMap;

public class SoundPlayer {

    public static SoundPlayer getInstance() {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }
            }
        }
        return instance;
    }

    private SoundPlayer() {
        initSounds();
    }

    /**
     * On Lollipop and later the pool uses music-stream audio attributes, while older devices use
     * the legacy constructor on the system stream. Both allow five streams at once.
     */
    private void initSounds() {
        int maxStreams = 5;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(maxStreams);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            //加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            //最多可容纳5个音频流，当然这个数字也不一定满足要
            soundPool = new SoundPool(maxStreams, AudioManager.STREAM_SYSTEM, 0);
        }
        soundIds = new HashMap<>();
        int loadSound = 1;
        // Each load call returns a sample id at once while decoding goes on in the background. The
        // map keeps those ids under the names callers pass to play.
        soundIds.put("扫描成功", soundPool.load(this.context, R.raw.success_beep, loadSound));//扫描成功
        soundIds.put("入库成功", soundPool.load(this.context, R.raw.enter_warehouse, loadSound));//入库成功
        soundIds.put("出库成功", soundPool.load(this.context, R.raw.out_warehouse, loadSound));//出库成功
        soundIds.put("签收成功", soundPool.load(this.context, R.raw.sign_in, loadSound));//签收成功
        soundIds.put("盘点成功", soundPool.load(this.context, R.raw.stock_taking, loadSound));//盘点成功

        // Any completion callback sets loaded, whatever its sampleId or status, so play can
        // proceed once the first sample reports in.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                loaded = true;
            }
        });
    }

    /**
     * 手机震动
     */
    private void vibrate() {
        if (vibrator == null) {
            vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
        }

        vibrator.vibrate(200);
    }

    public void play(String voiceName) {
        try {
            long timeIntervalMin = 300L;
            if ("扫描成功".equals(voiceName)) {
                vibrate();
            }
            // The vibration above runs before this gate, so a scan-success call still vibrates
            // when its sound is skipped. Example: with the last sound at 1000 ms, a call at 1250
            // returns silently and a call at 1300 plays.
            if (!loaded || (System.currentTimeMillis() - lastPlayTime < timeIntervalMin)) {
                return;
            }
            if (null != soundIds && soundIds.containsKey(voiceName)) {
                int priority = 1;
                int loop = 0;
                float gentleRate = 1.0f;
                soundPool.play(soundIds.get(voiceName), volume, volume, priority, loop, gentleRate);//播放音频
                // The 300 ms window restarts only when a sound actually plays; names missing from
                // the map neither play nor reset it.
                lastPlayTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    private static SoundPlayer instance;
    private SoundPool soundPool;
    private HashMap<String, Integer> soundIds;
    private boolean loaded;
    private float volume = 1f;
    private long lastPlayTime;

    private Context context = ActivityStack.getInstance().getAppContext();
    private Vibrator vibrator;
}
