package wa;

import java.util.List;

import app.data.l_2;

public interface a_2 {

    void i(l_2 getItemEditor, List editorList);

}
