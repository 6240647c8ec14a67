/*
 * Request body for one answer: the field named id goes out under answer_id, next to text and
 * optional_text, and as an int it is always written.
 */
package com.welnozo.hosplatform.body;

import com.google.gson.annotations.SerializedName;

public class AnswerBody {
    @SerializedName("answer_id")
    int id;
    @SerializedName("text")
    String text;
    @SerializedName("optional_text")
    String optionalText;

    public AnswerBody(int id, String text, String optionalText) {
        this.id = id;
        this.text = text;
        this.optionalText = optionalText;
    }


    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getOptionalText() {
        return optionalText;
    }
}
