package wa;

import java.util.ArrayList;

public interface c_2 {

    void h(boolean isSuccessful, ArrayList checkedItems, ArrayList unCheckedItems);

}
