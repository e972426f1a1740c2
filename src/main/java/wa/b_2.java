package wa;

import java.util.ArrayList;

import app.data.t_2;

public interface b_2 {

    void U(t_2 getIndex, ArrayList Results);

}
