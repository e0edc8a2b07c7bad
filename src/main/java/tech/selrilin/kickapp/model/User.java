package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable client record, passed whole in intent extras. Order and its Car must stay
 * Serializable too.
 */
public class User implements Serializable {

    @Expose
    public Integer id;

    @Expose
    public String name;

    @Expose
    public String surname;

    @Expose
    public String middleName;

    @Expose
    public String phone;

    /**
     * The field holds the enum constant whose name the server sent.
     */
    @Expose
    public UserStatus status;

    /**
     * Debt in kopecks; 0 when nothing is owed.
     */
    @Expose
    public int debit;

    /**
     * Documents still to upload: PASSPORT_1, PASSPORT_2, SELFIE.
     */
    @Expose
    public List<String> required;

    /**
     * CarInfoFragment searches this list for the shown order by id. A null list is skipped there.
     */
    @Expose
    public ArrayList<Order> orders;

    /**
     * CarInfoFragment sets this to the order on its sheet before passing the user to the act
     * screen.
     */
    @Expose
    public Order order;

    /**
     * A no-arg constructor, so Gson builds the object through it.
     */
    public User() {
    }

    /**
     * The server sends the constant's name; stringStatus is the label shown in the profile.
     */
    public enum UserStatus implements Serializable {
        /**
         * Renaming a constant changes the name that is matched against the server's value.
         */
        NEW("Новый"),
        NEED_DOCS("Нужны документы"),
        ON_CHECK("На проверке"),
        ACTIVE("Активен"),
        BLOCKED("Заблокирован"),
        NO_AUTHED("Не авторизован");

        public final String stringStatus;

        UserStatus(String stringStatus) {
            this.stringStatus = stringStatus;
        }
    }
}
