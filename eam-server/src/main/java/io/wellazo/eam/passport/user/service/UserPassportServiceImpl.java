/*
 * Logs users in by resolving a user id through UserPassportDao and building an EamTicket from that
 * user's profile. The ticket is stored in EamTicketContext under a generated id, and that id and
 * the user id are also recorded in EamTicketHolder and LoginContext. Logout removes the cached
 * entry and clears the holder. Valid looks a ticket up, rejects an unknown id with TicketException
 * 1001 and writes a found one back. Valid finds only ids that a prior login stored and logout has
 * not removed.
 */
package io.wellazo.eam.passport.user.service;

import io.wellazo.core.exception.ApplicationException;
import io.wellazo.core.utils.IdGeneratorUtil;
import io.wellazo.eam.common.context.EamTicketContext;
import io.wellazo.eam.common.context.EamTicketHolder;
import io.wellazo.eam.common.context.LoginContext;
import io.wellazo.eam.common.exception.TicketException;
import io.wellazo.eam.common.model.EamTicket;
import io.wellazo.eam.passport.user.dao.UserPassportDao;
import io.wellazo.eam.passport.user.model.UserPassport;
import io.wellazo.rpc.annotation.Exporter;
import io.wellazo.user.user.model.User;
import io.wellazo.user.user.service.UserService;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Exporter
@Service
public class UserPassportServiceImpl implements UserPassportService {

    @Autowired
    UserPassportDao passportDao;

    @Autowired
    UserService userService;

    @Autowired
    EamTicketContext eamTicketContext;

    /**
     * 1.通过telephone，email，name等查出用户是否存在
     * 2.用户存在的情况下，设置登录凭证，包含token和用户基本信息,存入缓存
     * @throws ApplicationException
     */
    @Override
    public EamTicket login(@NotNull @Valid UserPassport passport) throws ApplicationException {

        //登录账号不能为空
        if(StringUtils.isEmpty(passport.getAccount())){
            // An empty account is rejected here with code 20003, before any query runs, so it
            // never reaches the DAO's pattern matching.
            throw new ApplicationException(20003, "phone and email and name must not be null.");
        }

        // The DAO throws ApplicationException 40000 for a wrong password or an unknown account, so
        // getting past this line means the credentials matched.
        String userId = this.passportDao.login(passport);

        EamTicket ticket = buildTicket(userId);

        this.saveTicket(ticket);

        return ticket;

    }

    EamTicket buildTicket(String userId) {
        // The DAO returns only an id, so the profile copied into the ticket is loaded again
        // through UserService, and a missing user aborts the login.
        User user = this.userService.findUser(userId);
        if (user == null) {
            throw new ApplicationException(String.format("user:%s not found.", userId));
        }

        EamTicket ticket = new EamTicket();
        ticket.setUserId(user.getId());

        String ticketId = this.buildTicketId();
        ticket.setTicket(ticketId);

        ticket.setName(user.getName());
        ticket.setPhone(user.getPhone());
        ticket.setEmail(user.getEmail());
        ticket.setAvatar(user.getAvatar());
        ticket.setNickname(user.getNickname());
        return ticket;
    }

    String buildTicketId() {
        // A ticket id is a UUID from IdGeneratorUtil with the fixed suffix "21" appended.
        return IdGeneratorUtil.getUUID().concat("21");
    }

    void saveTicket(EamTicket ticket) {
        String ticketId = ticket.getTicket();

        // Caching under the ticket id is what lets valid and logout find this ticket later.
        this.eamTicketContext.put(ticketId, ticket);

        EamTicketHolder.set(ticketId);
        LoginContext.setLoginId(ticket.getUserId());
    }

    @Override
    public void logout(String ticketId) {
        this.removeTicket(ticketId);
    }

    void removeTicket(String ticketId) {

        this.eamTicketContext.remove(ticketId);

        // The holder is cleared whether or not the id was present in the cache.
        EamTicketHolder.remove();
    }

    @Override
    public EamTicket valid(String ticketId) {
        EamTicket ticket = this.eamTicketContext.get(ticketId);
        if (ticket == null) {
            throw new TicketException(1001, String.format("ticket invalid，ticket:%s.", ticketId));
        }
        if (ticket != null) {
            // A found ticket is written back to the cache and the holder, so every successful
            // validation refreshes it.
            this.refreshTicket(ticket);
        }
        return ticket;
    }

    void refreshTicket(EamTicket ticket) {
        String ticketId = ticket.getTicket();

        // Unlike saveTicket, this leaves LoginContext unchanged and updates only the cache entry
        // and the holder.
        this.eamTicketContext.put(ticketId, ticket);

        EamTicketHolder.set(ticketId);
    }

}
