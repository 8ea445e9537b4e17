/*
 * EventBus notice that the user's profile (nickname, portrait) was edited.
 */
package caltetra.com.coinparty.modular.user.edit;

public class EditUserInformationEvent {
}
