package unnamed;

public interface ui {
   AbstractJob j();
}
