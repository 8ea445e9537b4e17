/*
 * EventBus notice of a personal message from the server; personExtendResultEntity.result tells its kind (9: the user's info changed).
 */
package caltetra.com.coinparty.modular.grabdoll.event;

public class PersonExtendEvent {

    public final PersonExtendResultEntity personExtendResultEntity;

    public PersonExtendEvent(PersonExtendResultEntity personExtendResultEntity) {
        this.personExtendResultEntity = personExtendResultEntity;
    }

    public static class PersonExtendResultEntity {
        public int result;
    }
}
