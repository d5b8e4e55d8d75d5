/*
 * Carries a popup scene's kind, event id, texts and colours, plus its priority and extra lines.
 * Both constructors set the fixed fields; the nine-argument one passes closeOnFinish true and
 * flags 0 to the full one. Priority, description, hint and footer are set only by their setters,
 * and label and content can be replaced later, so a scene's steps can rewrite these after the Task
 * is built.
 */
package app.cache.entry;

/**
 * A popup scene's content: its kind (1 = a clean-up scene that the random pick may choose), event id, texts and
 * colours, and its priority, the key the scene registry files it under. The pages read its texts; the scene's
 * steps update them (sizes, counts, the result line).
 */
public class Task {
    private int type;
    private String id;
    private String name;
    private String link;
    private String title;
    /**
     * CharSequence, so styled text can be stored as well as plain strings.
     */
    private CharSequence label;
    private CharSequence message;
    private String buttonText;
    private CharSequence content;
    /**
     * Set only by the constructor; the short constructor makes it true.
     */
    private boolean closeOnFinish;
    private int flags;
    /**
     * Not set by either constructor, so it is 0 until setPriority is called; untitledScene sets it
     * right after building the Task.
     */
    private int priority;
    /**
     * Null until setDescription is called, as are hint and footer.
     */
    private CharSequence description;
    private String hint;
    private String footer;

    public Task(int type, String id, String name, String link, String title, CharSequence label,
                CharSequence message, String buttonText, CharSequence content) {
        // Same as the full constructor with closeOnFinish true and flags 0.
        this(type, id, name, link, title, label, message, buttonText, content, true, 0);
    }

    public Task(int type, String id, String name, String link, String title, CharSequence label,
                CharSequence message, String buttonText, CharSequence content, boolean closeOnFinish, int flags) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.link = link;
        this.title = title;
        this.label = label;
        this.message = message;
        this.buttonText = buttonText;
        this.content = content;
        this.closeOnFinish = closeOnFinish;
        this.flags = flags;
    }

    public int getType() { return type; }
    public String getId() { return id; }
    public String getName() { return name; }
    public String getLink() { return link; }
    public String getTitle() { return title; }
    public CharSequence getLabel() { return label; }
    /**
     * One of the texts a scene can replace after the Task is built, together with content.
     */
    public void setLabel(CharSequence label) { this.label = label; }
    public CharSequence getMessage() { return message; }
    public String getButtonText() { return buttonText; }
    public CharSequence getContent() { return content; }
    public void setContent(CharSequence content) { this.content = content; }
    public boolean getCloseOnFinish() { return closeOnFinish; }
    public int getFlags() { return flags; }
    public int getPriority() { return priority; }
    /**
     * Changing this after a scene is filed does not move it in the registry, which keeps its own
     * key.
     */
    public void setPriority(int priority) { this.priority = priority; }
    public CharSequence getDescription() { return description; }
    public void setDescription(CharSequence description) { this.description = description; }
    public String getHint() { return hint; }
    public void setHint(String hint) { this.hint = hint; }
    public String getFooter() { return footer; }
    public void setFooter(String footer) { this.footer = footer; }
}
