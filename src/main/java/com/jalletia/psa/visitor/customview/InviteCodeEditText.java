/*
 * Edit field that keeps its text as groups of four letters or digits joined by hyphens, sixteen
 * characters at most. The constructor registers the field as its own TextWatcher, and after each
 * edit the text is checked and, if needed, rebuilt.
 */
package com.jalletia.psa.visitor.customview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class InviteCodeEditText extends AppCompatEditText implements TextWatcher {
    public InviteCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Check whether text is formatted or not
        boolean isFormatted = editable.length() <= 19;
        for (int i = 0; i < editable.length(); i++) {
            // Positions 4, 9 and 14 must hold '-' and every other position a letter or digit;
            // lowercase letters pass this check unchanged.
            isFormatted &= (i > 0 && (i + 1) % 5 == 0) ? ('-' == editable.charAt(i)) : Character.isLetterOrDigit(editable.charAt(i));
        }

        // Apply text format if needed
        if (!isFormatted) {
            // Keeps up to sixteen letters or digits, uppercased, and drops everything else, so
            // 'ab-cd12345' becomes 'ABCD-1234-5'.
            Character[] chars = new Character[16];
            int charCount = 0;
            for (int i = 0; i < editable.length(); i++) {
                if (charCount >= 16) break;

                Character c = editable.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    chars[charCount++] = Character.toUpperCase(c);
                }
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                Character ch = chars[i];
                if (ch != null) {
                    sb.append(ch);
                    // A hyphen follows every fourth character except the sixteenth, so 'abcd1234'
                    // becomes 'ABCD-1234-', ending in a hyphen.
                    if (i > 0 && i < 15 && (i+1) % 4 == 0) {
                        sb.append('-');
                    }
                }
            }

            // The replace call runs this watcher again; the rebuilt text meets the check above, so
            // that second pass leaves it as it is.
            editable.replace(0, editable.length(), sb.toString());
        }
    }
}
