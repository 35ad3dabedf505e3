/*
 * Callback pair for when the floating app panel opens or closes.
 */
package cn.zendanex.view.control;

/**
 * Told when the app panel opens and closes.
 */
public interface PanelController {
	public abstract void onPanelShown();
	public abstract void onPanelHidden();
}
