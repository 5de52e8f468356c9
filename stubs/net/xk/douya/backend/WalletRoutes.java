// Stands in for the backend's wallet and gift routes: balance, charge orders, ledger, sending and selling gifts.
package net.xk.douya.backend;

import static net.xk.douya.backend.Backend.fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.xk.douya.backend.Backend.Req;
import net.xk.douya.backend.State.Gift;
import net.xk.douya.backend.State.Ledger;
import net.xk.douya.backend.State.Order;
import net.xk.douya.backend.State.User;
import net.xk.douya.backend.State.Work;

/**
 * Ledger operationType: 1 charge, 3 gift sent, 4 gift sold. An order changes the balance only once
 * it is paid (State.Order.paid, set by a test) and orderStatus has seen it.
 */
public final class WalletRoutes {

    private WalletRoutes() {
    }

    public static void register() {
        Backend.route("wallet/balance", WalletRoutes::balance);
        Backend.route("wallet/chargeType", req -> Backend.state().chargeTypes);
        Backend.route("wallet/charge", WalletRoutes::charge);
        Backend.route("wallet/orderStatus", WalletRoutes::orderStatus);
        Backend.route("wallet/detail", WalletRoutes::detail);
        Backend.route("gift/send", WalletRoutes::send);
        Backend.route("gift/sell", WalletRoutes::sell);
        Backend.route("gift/userGift", WalletRoutes::userGifts);
    }

    private static void write(State s, User u, int type, int difference, String orderId, String description) {
        Ledger l = new Ledger();
        l.id = s.nextId();
        l.userId = u.id;
        l.operationType = type;
        l.operationTime = System.currentTimeMillis();
        l.difference = difference;
        l.orderId = orderId;
        l.description = description;
        s.ledger.add(l);
    }

    /** WalletBean of the asker. */
    private static Object balance(Req req) {
        User me = req.me();
        return Backend.obj("id", me.id, "userId", me.id, "balance", me.balance, "freeGiftCount", me.freeGiftCount,
                "payPwdSet", me.payPwd != null && !me.payPwd.isEmpty(),
                "phoneBind", me.phone != null && !me.phone.isEmpty());
    }

    /** OrderBean of a new unpaid order. */
    private static Object charge(Req req) {
        State s = Backend.state();
        User me = req.me();
        Order o = new Order();
        o.orderId = "order-" + s.nextId();
        o.userId = me.id;
        o.amount = req.num("amount");
        o.chargeType = req.num("chargeType");
        o.packageId = req.num("packageId");
        if (o.amount <= 0) {
            throw fail(400, "充值金额错误");
        }
        s.orders.add(o);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        return Backend.obj("orderId", o.orderId, "pubAcc", "stand-in", "nonce", nonce, "prepay_id", "prepay-" + o.orderId,
                "bargainorId", "stand-in", "tokenId", o.orderId, "sig", nonce, "sigType", "MD5",
                "sign", "out_trade_no=" + o.orderId + "&total_amount=" + o.amount);
    }

    /** Success once the order is paid (crediting the balance the first time); an unpaid order fails. */
    private static Object orderStatus(Req req) {
        State s = Backend.state();
        User me = req.me();
        String id = req.str("orderId");
        Order o = s.orders.stream().filter(x -> x.orderId.equals(id) && x.userId == me.id).findFirst()
                .orElseThrow(() -> fail(404, "订单不存在"));
        if (!o.paid) {
            throw fail(2, "订单未支付");
        }
        if (!o.credited) {
            o.credited = true;
            me.balance += o.amount;
            write(s, me, 1, o.amount, o.orderId, "充值");
        }
        return null;
    }

    private static Object detail(Req req) {
        State s = Backend.state();
        User me = req.me();
        List<Ledger> rows = s.ledger.stream().filter(l -> l.userId == me.id).collect(Collectors.toList());
        Collections.reverse(rows);
        return Backend.page(rows, req.pageNo(), Backend.PAGE_SIZE);
    }

    /**
     * A free gift (price 0) takes one of the free ones; another takes the pay password and the price
     * from the balance. The receiver holds the gift, the work counts it, message 5 carries the words.
     */
    private static Object send(Req req) {
        State s = Backend.state();
        User me = req.me();
        Gift g = s.gift(req.num("giftId"));
        User receiver = s.user(req.num("receiverId"));
        if (g == null || receiver == null) {
            throw fail(404, g == null ? "礼物不存在" : "用户不存在");
        }
        if (g.price <= 0) {
            if (me.freeGiftCount <= 0) {
                throw fail(3, "免费礼物已用完");
            }
            me.freeGiftCount--;
        } else {
            if (me.payPwd == null || me.payPwd.isEmpty()) {
                throw fail(4, "请先设置支付密码");
            }
            if (!me.payPwd.equals(req.str("password"))) {
                throw fail(5, "支付密码错误");
            }
            if (me.balance < g.price) {
                throw fail(6, "余额不足");
            }
            me.balance -= g.price;
            write(s, me, 3, -g.price, null, "送出" + g.giftName);
        }
        receiver.gifts.merge(g.id, 1, Integer::sum);
        receiver.giftCount++;
        Work w = s.work(req.num("workId"));
        if (w != null) {
            w.giftCount++;
        }
        s.notify(5, me.id, receiver.id, w == null ? 0 : w.id, req.str("words"));
        return null;
    }

    /** Sells all the asker holds of giftId: balance += count * price. */
    private static Object sell(Req req) {
        State s = Backend.state();
        User me = req.me();
        Gift g = s.gift(req.num("giftId"));
        Integer count = g == null ? null : me.gifts.remove(g.id);
        if (count == null || count <= 0) {
            throw fail(404, "没有这个礼物");
        }
        me.balance += count * g.price;
        write(s, me, 4, count * g.price, null, "卖出" + count + "个" + g.giftName);
        return null;
    }

    /** UserGiftBean: [{giftId, count, gift}] of the asker. */
    private static Object userGifts(Req req) {
        State s = Backend.state();
        User me = req.me();
        List<Object> list = new ArrayList<>();
        me.gifts.forEach((id, count) -> {
            Gift g = s.gift(id);
            if (g != null && count > 0) {
                list.add(Backend.obj("giftId", id, "count", count, "gift", s.gift(g)));
            }
        });
        return list;
    }
}
