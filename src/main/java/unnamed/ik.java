package unnamed;

public interface ik {
   kk a();
}
