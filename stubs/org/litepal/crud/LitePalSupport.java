// Stand-in for the LitePal ORM library's model base class, which is not served here: only the members this app calls.
package org.litepal.crud;

import org.litepal.LitePal;

/** Base of the models: each declares its own "id" field, which save() fills in. */
public class LitePalSupport {

    /** Inserts the row, or updates it when the model's id is > 0; sets the model's id. */
    public boolean save() {
        return LitePal.saveModel(this);
    }
}
