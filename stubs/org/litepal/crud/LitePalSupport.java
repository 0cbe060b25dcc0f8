// Stands in for the LitePal ORM's model base class (org.litepal.crud.LitePalSupport).
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    /** Inserts the model (setting its id) when its id is 0, otherwise updates its row. */
    public boolean save() {
        return LitePal.save(this);
    }
}
