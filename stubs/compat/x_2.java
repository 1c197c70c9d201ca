// Stands for appcompat's MenuPresenter.Callback (R8 name): told when a menu closes or a submenu opens.
package compat;

public interface x_2 {
    void a(m_2 menu, boolean allMenusAreClosing);

    boolean k(m_2 menu);
}
