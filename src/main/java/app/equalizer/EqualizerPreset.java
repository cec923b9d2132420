package app.equalizer;

/**
 * A row of the preset list: the preset's name and whether it is the chosen one.
 */
public class EqualizerPreset {
    public final String name;
    public final boolean selected;

    /**
     * Both fields are final, so a change of the chosen preset needs new rows.
     */
    public EqualizerPreset(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
