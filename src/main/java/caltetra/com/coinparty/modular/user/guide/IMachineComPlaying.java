/*
 * Callbacks fired when a machine is created, destroyed, or its video finishes.
 */
package caltetra.com.coinparty.modular.user.guide;

public interface IMachineComPlaying {
    /**
     * 机器创建完成执行
     */
    void onMachineStart();

    /**
     * 机器销毁完成执行
     */
    void onMachineOver();

    /**
     * 机器视频播放完成执行
     */
    void onMachineVideoComplete();
}
