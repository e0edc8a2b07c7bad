/*
 * Plain mutable holder for registration input, filled through public fields and passed to the
 * repository's registration call.
 */
package tech.selrilin.kickapp.ui.registration;

import java.io.File;
import java.util.Date;

public class RegModel {
    public String exname;
    public String name;
    public String surname;
    public Date birthDate;
    public String email;
    public File passPhoto1;
    public File passPhoto2;
    public File passPhotoSelf;

    public RegModel(){}
}
