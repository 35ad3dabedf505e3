/*
 * Told which of ExitDialog's two buttons was pressed.
 */
package cn.zendanex.view;

public interface ExitListener {
    public abstract void onExit();
    public abstract void onCancel();
}
