/*
 * Runs one of four static AudioSwitchManager methods on the stored parent, chosen by taskType: 0,
 * 1 and 2 pick g, d and f, and every other value goes to e.
 */
package unnamed;

import com.cloudwebrtc.webrtc.audio.AudioSwitchManager;

public final class AudioSwitchTask implements Runnable {

    public final AudioSwitchManager parent;
    public final int taskType;

    public AudioSwitchTask(AudioSwitchManager audioSwitchManager, int taskType) {
        this.taskType = taskType;
        parent = audioSwitchManager;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0:
                AudioSwitchManager.g(parent);
                break;
            case 1:
                AudioSwitchManager.d(parent);
                break;
            case 2:
                AudioSwitchManager.f(parent);
                break;
            default:
                AudioSwitchManager.e(parent);
                break;
        }
    }
}
