/*
 * Immutable value holding a letter's title, text, and image and audio resource ids. StoryAdapter
 * shows the title and image, and WebViewActivity receives the whole object through an Intent.
 */
package letters.reader.lessons.core.model;

import java.io.Serializable;

/** One model letter; Serializable, as it travels in the Intent extra "story". */
public class Story implements Serializable {

    /**
     * All fields are final and set only by the constructor; nulls are not checked.
     */
    private final String title;
    private final int imageResId;
    private final String content;
    private final int audioResId;

    public Story(String title, int imageResId, String content, int audioResId) {
        this.title = title;
        this.imageResId = imageResId;
        this.content = content;
        this.audioResId = audioResId;
    }

    public String getTitle() {
        return title;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getContent() {
        return content;
    }

    public int getAudioResId() {
        return audioResId;
    }
}
